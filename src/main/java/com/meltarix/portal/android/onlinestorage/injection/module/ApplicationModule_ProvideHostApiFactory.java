/*
 * Supplies the HostApi binding as a Dagger Factory, sending each get() through the static
 * provideHostApi, which calls the module's no-argument method.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideHostApiFactory implements Factory<HostApi> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideHostApiFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public HostApi get() {
    return provideHostApi(module);
  }

  public static ApplicationModule_ProvideHostApiFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideHostApiFactory(module);
  }

  public static HostApi provideHostApi(ApplicationModule instance) {
    // A null from the module method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHostApi());
  }
}
