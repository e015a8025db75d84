/*
 * Wires the login screens, login wizard steps and registration screen to the objects they depend
 * on. A caller gets a Builder, supplies a LoginInjectionModule, and build() passes it to
 * initialize, which sets up every provider once. Each inject overload then hands its target to a
 * private method that sets the target's fields through its MembersInjector. Module values, the
 * user-agent creator and the time provider are cached per component and shared by all injections,
 * while preferences, helpers, storage, header providers and view-model factories are built anew on
 * every injection.
 */
package com.meltarix.portal.android.mail.login.di;

import android.content.Context;

import com.meltarix.portal.android.mail.login.LoginModuleAdapter;
import com.meltarix.portal.android.mail.login.LoginModulePreferences;
import com.meltarix.portal.android.mail.login.registration.RegistrationActivity;
import com.meltarix.portal.android.mail.login.registration.RegistrationActivity_MembersInjector;
import com.meltarix.portal.android.mail.login.registration.UserAgentCreator;
import com.meltarix.portal.android.mail.login.registration.UserAgentCreator_Factory;
import com.meltarix.portal.android.mail.login.registration.WebAppHeaderProvider;
import com.meltarix.portal.android.mail.login.view.LoginActivity;
import com.meltarix.portal.android.mail.login.view.LoginActivityViewModelFactory;
import com.meltarix.portal.android.mail.login.view.LoginActivity_MembersInjector;
import com.meltarix.portal.android.mail.login.view.LoginFragment;
import com.meltarix.portal.android.mail.login.view.LoginFragmentViewModelFactory;
import com.meltarix.portal.android.mail.login.view.LoginFragment_MembersInjector;
import com.meltarix.portal.android.mail.login.view.wizard.CalDavWizardStep;
import com.meltarix.portal.android.mail.login.view.wizard.CalDavWizardStep_MembersInjector;
import com.meltarix.portal.android.mail.login.view.wizard.CardDavWizardStep;
import com.meltarix.portal.android.mail.login.view.wizard.CardDavWizardStep_MembersInjector;
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardActivity;
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardActivity_MembersInjector;
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardModulesHelper;
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardStorage;
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardViewModelFactory;
import com.meltarix.portal.android.mail.login.view.wizard.NewsPushWizardStep;
import com.meltarix.portal.android.mail.login.view.wizard.NewsPushWizardStep_MembersInjector;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking.helper.TimeProvider;
import com.meltarix.portal.android.mail.tracking.helper.TimeProvider_Factory;

import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class DaggerLoginInjectionComponent implements LoginInjectionComponent {
  /**
   * Each provider field is wrapped by SingleCheck, so the first get() result is kept and returned
   * on later calls for the life of this component; all are assigned in initialize, called from the
   * constructor.
   */
  private Provider<ReachTracker> provideReachTrackerProvider;

  private Provider<LoginModuleAdapter> provideModuleAdapterProvider;

  private Provider<Context> provideContextProvider;

  private Provider<Tracker> provideTrackerProvider;

  private Provider<UserAgentCreator> userAgentCreatorProvider;

  private Provider<TimeProvider> timeProvider;

  private Provider<CoroutineContext> provideBackgroundDispatcherProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that the
   * module is present.
   */
  private DaggerLoginInjectionComponent(LoginInjectionModule loginInjectionModuleParam) {

    initialize(loginInjectionModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new LoginModulePreferences on every call, over the cached Context.
   */
  private LoginModulePreferences getLoginModulePreferences() {
    return new LoginModulePreferences(provideContextProvider.get());
  }

  /**
   * A new factory per call, but its tracker and adapter come from cached providers: injecting two
   * LoginActivity instances yields two distinct factories holding the same ReachTracker and
   * LoginModuleAdapter.
   */
  private LoginActivityViewModelFactory getLoginActivityViewModelFactory() {
    return new LoginActivityViewModelFactory(provideReachTrackerProvider.get(), provideModuleAdapterProvider.get(), getLoginModulePreferences());
  }

  private LoginFragmentViewModelFactory getLoginFragmentViewModelFactory() {
    return new LoginFragmentViewModelFactory(provideTrackerProvider.get(), provideModuleAdapterProvider.get());
  }

  /**
   * userAgentCreatorProvider is itself built from provideContextProvider, so the header provider
   * and its user-agent creator see the same Context.
   */
  private WebAppHeaderProvider getWebAppHeaderProvider() {
    return new WebAppHeaderProvider(provideContextProvider.get(), userAgentCreatorProvider.get());
  }

  private LoginWizardModulesHelper getLoginWizardModulesHelper() {
    return new LoginWizardModulesHelper(provideContextProvider.get());
  }

  private LoginWizardStorage getLoginWizardStorage() {
    return new LoginWizardStorage(provideContextProvider.get());
  }

  /**
   * Passes seven arguments in the order the LoginWizardViewModelFactory constructor expects; the
   * modules helper and storage are new per call, and the other five are cached.
   */
  private LoginWizardViewModelFactory getLoginWizardViewModelFactory() {
    return new LoginWizardViewModelFactory(provideTrackerProvider.get(), provideModuleAdapterProvider.get(), getLoginWizardModulesHelper(), provideContextProvider.get(), getLoginWizardStorage(), timeProvider.get(), provideBackgroundDispatcherProvider.get());
  }

  /**
   * Order matters: userAgentCreatorProvider is created from the provideContextProvider field, so
   * that field must be assigned first or the creator factory would receive null. Nothing is
   * fetched here; the module's provide methods run only on the first get().
   */
  private void initialize(final LoginInjectionModule loginInjectionModuleParam) {
    this.provideReachTrackerProvider = SingleCheck.provider(LoginInjectionModule_ProvideReachTrackerFactory.create(loginInjectionModuleParam));
    this.provideModuleAdapterProvider = SingleCheck.provider(LoginInjectionModule_ProvideModuleAdapterFactory.create(loginInjectionModuleParam));
    this.provideContextProvider = SingleCheck.provider(LoginInjectionModule_ProvideContextFactory.create(loginInjectionModuleParam));
    this.provideTrackerProvider = SingleCheck.provider(LoginInjectionModule_ProvideTrackerFactory.create(loginInjectionModuleParam));
    this.userAgentCreatorProvider = SingleCheck.provider(UserAgentCreator_Factory.create(provideContextProvider));
    // TimeProvider needs nothing from the module but is still cached, so every wizard factory
    // built by this component shares one instance.
    this.timeProvider = SingleCheck.provider(TimeProvider_Factory.create());
    this.provideBackgroundDispatcherProvider = SingleCheck.provider(LoginInjectionModule_ProvideBackgroundDispatcherFactory.create(loginInjectionModuleParam));
  }

  /**
   * Each inject overload forwards to a private helper that returns its argument; the public
   * methods discard that value.
   */
  @Override
  public void inject(RegistrationActivity activity) {
    injectRegistrationActivity(activity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(LoginWizardActivity loginWizardActivity) {
    injectLoginWizardActivity(loginWizardActivity);
  }

  @Override
  public void inject(CardDavWizardStep cardDavWizardStep) {
    injectCardDavWizardStep(cardDavWizardStep);
  }

  @Override
  public void inject(NewsPushWizardStep newsPushWizardStep) {
    injectNewsPushWizardStep(newsPushWizardStep);
  }

  @Override
  public void inject(CalDavWizardStep calDavWizardStep) {
    injectCalDavWizardStep(calDavWizardStep);
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    injectLoginFragment(loginFragment);
  }

  /**
   * Each registration injection builds a new WebAppHeaderProvider but receives the shared cached
   * adapter.
   */
  private RegistrationActivity injectRegistrationActivity(RegistrationActivity instance) {
    RegistrationActivity_MembersInjector.injectHeaderProvider(instance, getWebAppHeaderProvider());
    RegistrationActivity_MembersInjector.injectMailAdapter(instance, provideModuleAdapterProvider.get());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectLoginActivityViewModelFactory(instance, getLoginActivityViewModelFactory());
    LoginActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
    return instance;
  }

  private LoginWizardActivity injectLoginWizardActivity(LoginWizardActivity instance) {
    LoginWizardActivity_MembersInjector.injectLoginWizardViewModelFactory(instance, getLoginWizardViewModelFactory());
    LoginWizardActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
    return instance;
  }

  /**
   * The three wizard steps all receive the same cached adapter and the same background dispatcher
   * instance.
   */
  private CardDavWizardStep injectCardDavWizardStep(CardDavWizardStep instance) {
    CardDavWizardStep_MembersInjector.injectLoginModuleAdapter(instance, provideModuleAdapterProvider.get());
    CardDavWizardStep_MembersInjector.injectBackgroundDispatcher(instance, provideBackgroundDispatcherProvider.get());
    return instance;
  }

  private NewsPushWizardStep injectNewsPushWizardStep(NewsPushWizardStep instance) {
    NewsPushWizardStep_MembersInjector.injectLoginModuleAdapter(instance, provideModuleAdapterProvider.get());
    NewsPushWizardStep_MembersInjector.injectBackgroundDispatcher(instance, provideBackgroundDispatcherProvider.get());
    return instance;
  }

  private CalDavWizardStep injectCalDavWizardStep(CalDavWizardStep instance) {
    CalDavWizardStep_MembersInjector.injectLoginModuleAdapter(instance, provideModuleAdapterProvider.get());
    CalDavWizardStep_MembersInjector.injectBackgroundDispatcher(instance, provideBackgroundDispatcherProvider.get());
    return instance;
  }

  /**
   * The fragment gets only its view-model factory; the Tracker reaches it through that factory
   * rather than through a field of its own.
   */
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    LoginFragment_MembersInjector.injectLoginFragmentViewModelFactory(instance, getLoginFragmentViewModelFactory());
    return instance;
  }

  /**
   * Holds the one required module until build(); there is no default value.
   */
  public static final class Builder {
    private LoginInjectionModule loginInjectionModule;

    private Builder() {
    }

    public Builder loginInjectionModule(LoginInjectionModule loginInjectionModule) {
      // checkNotNull throws NullPointerException, so a null module is rejected here rather than at
      // build(); calling this twice keeps the last module.
      this.loginInjectionModule = Preconditions.checkNotNull(loginInjectionModule);
      return this;
    }

    public LoginInjectionComponent build() {
      // Throws IllegalStateException naming LoginInjectionModule if the setter was never called.
      Preconditions.checkBuilderRequirement(loginInjectionModule, LoginInjectionModule.class);
      return new DaggerLoginInjectionComponent(loginInjectionModule);
    }
  }
}
