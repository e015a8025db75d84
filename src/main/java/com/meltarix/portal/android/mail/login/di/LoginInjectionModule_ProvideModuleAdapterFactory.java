/*
 * A Dagger Factory that returns the LoginModuleAdapter held by a LoginInjectionModule. get() and
 * the static provideModuleAdapter() go through the same checked call.
 */
package com.meltarix.portal.android.mail.login.di;

import com.meltarix.portal.android.mail.login.LoginModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Dagger factory for LoginInjectionModule.provideModuleAdapter(). */
public final class LoginInjectionModule_ProvideModuleAdapterFactory implements Factory<LoginModuleAdapter> {
  private final LoginInjectionModule module;

  public LoginInjectionModule_ProvideModuleAdapterFactory(LoginInjectionModule module) {
    this.module = module;
  }

  @Override
  public LoginModuleAdapter get() {
    // The same adapter instance comes back on every call, as the module only returns its field.
    return provideModuleAdapter(module);
  }

  public static LoginInjectionModule_ProvideModuleAdapterFactory create(LoginInjectionModule module) {
    return new LoginInjectionModule_ProvideModuleAdapterFactory(module);
  }

  /**
   * Throws NullPointerException if the module's method returns null.
   */
  public static LoginModuleAdapter provideModuleAdapter(LoginInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideModuleAdapter());
  }
}
