/*
 * Static setters for CardDavWizardStep's two @Inject fields, the login module adapter and a
 * background CoroutineContext. Dagger's members injection assigns them directly. The private
 * constructor means the class is never instantiated, only called through these static methods.
 */
package com.meltarix.portal.android.mail.login.view.wizard;

import com.meltarix.portal.android.mail.login.LoginModuleAdapter;

import dagger.internal.InjectedFieldSignature;

import kotlin.coroutines.CoroutineContext;

/** Dagger's field injection of CardDavWizardStep. */
public final class CardDavWizardStep_MembersInjector {
  private CardDavWizardStep_MembersInjector() {
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.view.wizard.CardDavWizardStep.loginModuleAdapter")
  public static void injectLoginModuleAdapter(CardDavWizardStep instance, LoginModuleAdapter loginModuleAdapter) {
    instance.loginModuleAdapter = loginModuleAdapter;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.view.wizard.CardDavWizardStep.backgroundDispatcher")
  public static void injectBackgroundDispatcher(CardDavWizardStep instance, CoroutineContext backgroundDispatcher) {
    // Any CoroutineContext that the graph binds to this type is accepted here, not only a
    // dispatcher.
    instance.backgroundDispatcher = backgroundDispatcher;
  }
}
