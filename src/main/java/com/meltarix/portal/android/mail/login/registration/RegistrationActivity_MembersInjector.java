/*
 * Static setters for RegistrationActivity's two @Inject fields, the header provider and the mail
 * adapter, used in Dagger's members injection. The private constructor leaves the class as a
 * holder of these static methods only.
 */
package com.meltarix.portal.android.mail.login.registration;

import com.meltarix.portal.android.mail.login.LoginModuleAdapter;

import dagger.internal.InjectedFieldSignature;

/** Dagger's field injection of RegistrationActivity. */
public final class RegistrationActivity_MembersInjector {
  private RegistrationActivity_MembersInjector() {
  }

  /**
   * The annotation names, by its full path, the field that this setter writes.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.registration.RegistrationActivity.headerProvider")
  public static void injectHeaderProvider(RegistrationActivity instance, WebAppHeaderProvider headerProvider) {
    instance.headerProvider = headerProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.registration.RegistrationActivity.mailAdapter")
  public static void injectMailAdapter(RegistrationActivity instance, LoginModuleAdapter mailAdapter) {
    instance.mailAdapter = mailAdapter;
  }
}
