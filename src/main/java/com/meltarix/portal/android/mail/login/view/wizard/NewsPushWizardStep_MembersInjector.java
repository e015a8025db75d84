/*
 * Static setters for NewsPushWizardStep's two @Inject fields, the login module adapter and a
 * background CoroutineContext. Dagger's members injection sets each field directly. The private
 * constructor leaves these static methods as the class's only use.
 */
package com.meltarix.portal.android.mail.login.view.wizard;

import com.meltarix.portal.android.mail.login.LoginModuleAdapter;

import dagger.internal.InjectedFieldSignature;

import kotlin.coroutines.CoroutineContext;

/** Dagger's field injection of NewsPushWizardStep. */
public final class NewsPushWizardStep_MembersInjector {
  private NewsPushWizardStep_MembersInjector() {
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.view.wizard.NewsPushWizardStep.loginModuleAdapter")
  public static void injectLoginModuleAdapter(NewsPushWizardStep instance, LoginModuleAdapter loginModuleAdapter) {
    instance.loginModuleAdapter = loginModuleAdapter;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.login.view.wizard.NewsPushWizardStep.backgroundDispatcher")
  public static void injectBackgroundDispatcher(NewsPushWizardStep instance, CoroutineContext backgroundDispatcher) {
    // The context is taken as given; the graph decides which CoroutineContext is bound to this
    // type.
    instance.backgroundDispatcher = backgroundDispatcher;
  }
}
