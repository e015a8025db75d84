/*
 * Supplies the ResourceHelper binding as a Dagger Factory. get() takes a Context from its
 * provider, and the static provideResourceHelper calls the module with it and rejects null.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideResourceHelperFactory implements Factory<ResourceHelper> {
  private final ApplicationModule module;

  /**
   * This provider is queried anew on each get().
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideResourceHelperFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceHelper get() {
    return provideResourceHelper(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideResourceHelperFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideResourceHelperFactory(module, contextProvider);
  }

  public static ResourceHelper provideResourceHelper(ApplicationModule instance, Context context) {
    // Throws a NullPointerException when the module returns null, so callers never receive a null
    // helper.
    return Preconditions.checkNotNullFromProvides(instance.provideResourceHelper(context));
  }
}
