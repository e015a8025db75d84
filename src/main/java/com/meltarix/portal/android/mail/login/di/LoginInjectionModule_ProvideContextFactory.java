/*
 * A Dagger Factory that returns the Context held by a LoginInjectionModule. The instance get() and
 * the static provideContext() share the same null check.
 */
package com.meltarix.portal.android.mail.login.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Dagger factory for LoginInjectionModule.provideContext(). */
public final class LoginInjectionModule_ProvideContextFactory implements Factory<Context> {
  private final LoginInjectionModule module;

  public LoginInjectionModule_ProvideContextFactory(LoginInjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Returns the module's one stored Context on every call.
    return provideContext(module);
  }

  public static LoginInjectionModule_ProvideContextFactory create(LoginInjectionModule module) {
    return new LoginInjectionModule_ProvideContextFactory(module);
  }

  /**
   * Throws NullPointerException if the module yields null.
   */
  public static Context provideContext(LoginInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
