/*
 * Static setters for LoginActivity's two @Inject fields, the view-model factory and the tracker,
 * used in Dagger's members injection. Each setter writes the field directly; the Kotlin fields are
 * lateinit, which keeps them public.
 */
package com.meltarix.portal.android.mail.login.view;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.InjectedFieldSignature;

/** Dagger's field injection of LoginActivity. */
public final class LoginActivity_MembersInjector {
  private LoginActivity_MembersInjector() {
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.view.LoginActivity.loginActivityViewModelFactory")
  public static void injectLoginActivityViewModelFactory(LoginActivity instance, LoginActivityViewModelFactory factory) {
    instance.loginActivityViewModelFactory = factory;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.view.LoginActivity.tracker")
  public static void injectTracker(LoginActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
