/*
 * A Dagger Factory for the login module's ReachTracker. Since the module builds one per call, each
 * get() returns a new tracker around the same Tracker.
 */
package com.meltarix.portal.android.mail.login.di;

import com.meltarix.portal.android.mail.tracking.ReachTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Dagger factory for LoginInjectionModule.provideReachTracker(). */
public final class LoginInjectionModule_ProvideReachTrackerFactory implements Factory<ReachTracker> {
  private final LoginInjectionModule module;

  public LoginInjectionModule_ProvideReachTrackerFactory(LoginInjectionModule module) {
    this.module = module;
  }

  @Override
  public ReachTracker get() {
    // Not cached: every call builds a fresh ReachTracker.
    return provideReachTracker(module);
  }

  public static LoginInjectionModule_ProvideReachTrackerFactory create(LoginInjectionModule module) {
    return new LoginInjectionModule_ProvideReachTrackerFactory(module);
  }

  public static ReachTracker provideReachTracker(LoginInjectionModule instance) {
    // Throws NullPointerException if the module's method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideReachTracker());
  }
}
