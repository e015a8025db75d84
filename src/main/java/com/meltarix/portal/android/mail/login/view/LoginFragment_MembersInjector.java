/*
 * Static setter for LoginFragment's one @Inject field, the view-model factory, used in the Dagger
 * members injection that LoginFragment starts in onAttach.
 */
package com.meltarix.portal.android.mail.login.view;

import dagger.internal.InjectedFieldSignature;

/** Dagger's field injection of LoginFragment. */
public final class LoginFragment_MembersInjector {
  private LoginFragment_MembersInjector() {
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.view.LoginFragment.loginFragmentViewModelFactory")
  public static void injectLoginFragmentViewModelFactory(LoginFragment instance, LoginFragmentViewModelFactory factory) {
    instance.loginFragmentViewModelFactory = factory;
  }
}
