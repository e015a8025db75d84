/*
 * Supplies the PresenterProvider binding as a Dagger Factory whose get() forwards to the static
 * providePresenterProvider, which calls the module with no inputs.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.onlinestorage.injection.PresenterProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePresenterProviderFactory implements Factory<PresenterProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePresenterProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PresenterProvider get() {
    return providePresenterProvider(module);
  }

  public static ApplicationModule_ProvidePresenterProviderFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePresenterProviderFactory(module);
  }

  public static PresenterProvider providePresenterProvider(ApplicationModule instance) {
    // A null from the module raises a NullPointerException, not an injected null.
    return Preconditions.checkNotNullFromProvides(instance.providePresenterProvider());
  }
}
