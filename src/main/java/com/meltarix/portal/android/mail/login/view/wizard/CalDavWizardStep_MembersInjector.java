/*
 * Static setters for CalDavWizardStep's two @Inject fields, the login module adapter and a
 * background CoroutineContext. Dagger's members injection writes them straight into the instance.
 * The private constructor leaves the class as a holder of static methods.
 */
package com.meltarix.portal.android.mail.login.view.wizard;

import com.meltarix.portal.android.mail.login.LoginModuleAdapter;

import dagger.internal.InjectedFieldSignature;

import kotlin.coroutines.CoroutineContext;

/** Dagger's field injection of CalDavWizardStep. */
public final class CalDavWizardStep_MembersInjector {
  private CalDavWizardStep_MembersInjector() {
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.view.wizard.CalDavWizardStep.loginModuleAdapter")
  public static void injectLoginModuleAdapter(CalDavWizardStep instance, LoginModuleAdapter loginModuleAdapter) {
    instance.loginModuleAdapter = loginModuleAdapter;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.view.wizard.CalDavWizardStep.backgroundDispatcher")
  public static void injectBackgroundDispatcher(CalDavWizardStep instance, CoroutineContext backgroundDispatcher) {
    // The field is typed as a plain CoroutineContext, so the step receives whatever context the
    // graph binds to that type.
    instance.backgroundDispatcher = backgroundDispatcher;
  }
}
