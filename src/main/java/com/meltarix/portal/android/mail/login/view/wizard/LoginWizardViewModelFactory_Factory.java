/*
 * Produces LoginWizardViewModelFactory objects from seven providers held for this factory's
 * lifetime. create() only stores the providers, and each get() resolves them in constructor order
 * and passes the values to newInstance. Callers that already hold the values can call newInstance
 * directly. Nothing is cached here, so any sharing of dependencies depends on the providers passed
 * in.
 */
package com.meltarix.portal.android.mail.login.view.wizard;

import android.content.Context;

import com.meltarix.portal.android.mail.login.LoginModuleAdapter;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking.helper.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class LoginWizardViewModelFactory_Factory implements Factory<LoginWizardViewModelFactory> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<LoginModuleAdapter> loginModuleAdapterProvider;

  private final Provider<LoginWizardModulesHelper> loginWizardModulesHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LoginWizardStorage> loginWizardStorageProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<CoroutineContext> backgroundDispatcherProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until get() runs.
   */
  public LoginWizardViewModelFactory_Factory(Provider<Tracker> trackerProvider,
      Provider<LoginModuleAdapter> loginModuleAdapterProvider,
      Provider<LoginWizardModulesHelper> loginWizardModulesHelperProvider,
      Provider<Context> contextProvider, Provider<LoginWizardStorage> loginWizardStorageProvider,
      Provider<TimeProvider> timeProvider,
      Provider<CoroutineContext> backgroundDispatcherProvider) {
    this.trackerProvider = trackerProvider;
    this.loginModuleAdapterProvider = loginModuleAdapterProvider;
    this.loginWizardModulesHelperProvider = loginWizardModulesHelperProvider;
    this.contextProvider = contextProvider;
    this.loginWizardStorageProvider = loginWizardStorageProvider;
    this.timeProvider = timeProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public LoginWizardViewModelFactory get() {
    // Queries all seven providers on every call and returns a new factory; if
    // loginWizardStorageProvider is a LoginWizardStorage_Factory, two calls produce two storages
    // and two view-model factories, whereas a SingleCheck-wrapped provider would hand both the
    // same storage.
    return newInstance(trackerProvider.get(), loginModuleAdapterProvider.get(), loginWizardModulesHelperProvider.get(), contextProvider.get(), loginWizardStorageProvider.get(), timeProvider.get(), backgroundDispatcherProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static LoginWizardViewModelFactory_Factory create(Provider<Tracker> trackerProvider,
      Provider<LoginModuleAdapter> loginModuleAdapterProvider,
      Provider<LoginWizardModulesHelper> loginWizardModulesHelperProvider,
      Provider<Context> contextProvider, Provider<LoginWizardStorage> loginWizardStorageProvider,
      Provider<TimeProvider> timeProvider,
      Provider<CoroutineContext> backgroundDispatcherProvider) {
    return new LoginWizardViewModelFactory_Factory(trackerProvider, loginModuleAdapterProvider, loginWizardModulesHelperProvider, contextProvider, loginWizardStorageProvider, timeProvider, backgroundDispatcherProvider);
  }

  /**
   * Argument order mirrors the LoginWizardViewModelFactory constructor; since all seven parameter
   * types differ, a misordered call does not compile.
   */
  public static LoginWizardViewModelFactory newInstance(Tracker tracker,
      LoginModuleAdapter loginModuleAdapter, LoginWizardModulesHelper loginWizardModulesHelper,
      Context context, LoginWizardStorage loginWizardStorage, TimeProvider timeProvider,
      CoroutineContext backgroundDispatcher) {
    return new LoginWizardViewModelFactory(tracker, loginModuleAdapter, loginWizardModulesHelper, context, loginWizardStorage, timeProvider, backgroundDispatcher);
  }
}
