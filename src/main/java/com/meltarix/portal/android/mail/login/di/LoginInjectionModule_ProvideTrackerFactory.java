/*
 * Supplies the Tracker from LoginInjectionModule.provideTracker to Dagger. get and the static
 * create both lead to the static provideTracker, which calls the module and checks the result
 * before it is handed on.
 */
package com.meltarix.portal.android.mail.login.di;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Dagger factory for LoginInjectionModule.provideTracker(). */
public final class LoginInjectionModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final LoginInjectionModule module;

  public LoginInjectionModule_ProvideTrackerFactory(LoginInjectionModule module) {
    this.module = module;
  }

  @Override
  public Tracker get() {
    return provideTracker(module);
  }

  public static LoginInjectionModule_ProvideTrackerFactory create(LoginInjectionModule module) {
    return new LoginInjectionModule_ProvideTrackerFactory(module);
  }

  public static Tracker provideTracker(LoginInjectionModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing tracker fails here and not at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideTracker());
  }
}
