/*
 * Static setters for LoginWizardActivity's two @Inject fields, the view-model factory and the
 * tracker. Dagger's members injection writes them when onCreate injects the activity, which has to
 * happen before the view model is built from the factory.
 */
package com.meltarix.portal.android.mail.login.view.wizard;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.InjectedFieldSignature;

/** Dagger's field injection of LoginWizardActivity. */
public final class LoginWizardActivity_MembersInjector {
  private LoginWizardActivity_MembersInjector() {
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.view.wizard.LoginWizardActivity.loginWizardViewModelFactory")
  public static void injectLoginWizardViewModelFactory(LoginWizardActivity instance, LoginWizardViewModelFactory factory) {
    instance.loginWizardViewModelFactory = factory;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.view.wizard.LoginWizardActivity.tracker")
  public static void injectTracker(LoginWizardActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
