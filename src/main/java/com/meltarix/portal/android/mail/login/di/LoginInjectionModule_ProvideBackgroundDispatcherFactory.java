/*
 * A Dagger Factory that hands out the login module's background CoroutineContext. Each get(), and
 * the static provideBackgroundDispatcher(), ask the module again.
 */
package com.meltarix.portal.android.mail.login.di;

import kotlin.coroutines.CoroutineContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Dagger factory for LoginInjectionModule.provideBackgroundDispatcher(). */
public final class LoginInjectionModule_ProvideBackgroundDispatcherFactory implements Factory<CoroutineContext> {
  private final LoginInjectionModule module;

  public LoginInjectionModule_ProvideBackgroundDispatcherFactory(LoginInjectionModule module) {
    this.module = module;
  }

  @Override
  public CoroutineContext get() {
    // Delegates to the static method, so both paths share its null check.
    return provideBackgroundDispatcher(module);
  }

  /**
   * Binds the factory to one module instance.
   */
  public static LoginInjectionModule_ProvideBackgroundDispatcherFactory create(LoginInjectionModule module) {
    return new LoginInjectionModule_ProvideBackgroundDispatcherFactory(module);
  }

  public static CoroutineContext provideBackgroundDispatcher(LoginInjectionModule instance) {
    // Throws NullPointerException if the module's method returns null; otherwise returns its
    // Dispatchers.IO.
    return Preconditions.checkNotNullFromProvides(instance.provideBackgroundDispatcher());
  }
}
