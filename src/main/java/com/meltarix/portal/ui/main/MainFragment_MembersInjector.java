/*
 * Fills MainFragment's tracker, view-model factory, intent resolver and preferences fields from
 * four providers. The constructor or create keeps the providers. injectMembers then takes one
 * value from each, in that order, and writes it through the matching static method. The static
 * methods can also be called one by one when a value is at hand.
 */
package com.meltarix.portal.ui.main;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.modules.MailIntentResolver;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Dagger MembersInjector for MainFragment's four injected fields.
 */
public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks them again. Whether the
   * same object comes back depends on each provider's binding.
   */
  private final Provider<MailModuleTracker> trackerProvider;

  private final Provider<MainFragmentViewModelFactory> mainFragmentViewModelFactoryProvider;

  private final Provider<MailIntentResolver> mailIntentResolverProvider;

  private final Provider<Preferences> preferencesProvider;

  public MainFragment_MembersInjector(Provider<MailModuleTracker> trackerProvider,
      Provider<MainFragmentViewModelFactory> mainFragmentViewModelFactoryProvider,
      Provider<MailIntentResolver> mailIntentResolverProvider,
      Provider<Preferences> preferencesProvider) {
    this.trackerProvider = trackerProvider;
    this.mainFragmentViewModelFactoryProvider = mainFragmentViewModelFactoryProvider;
    this.mailIntentResolverProvider = mailIntentResolverProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<MainFragment> create(Provider<MailModuleTracker> trackerProvider,
      Provider<MainFragmentViewModelFactory> mainFragmentViewModelFactoryProvider,
      Provider<MailIntentResolver> mailIntentResolverProvider,
      Provider<Preferences> preferencesProvider) {
    // Same as the constructor, with the parameter order unchanged.
    return new MainFragment_MembersInjector(trackerProvider, mainFragmentViewModelFactoryProvider, mailIntentResolverProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // Each value is fetched just before its write. If a provider throws, the fields after it stay
    // unset.
    injectTracker(instance, trackerProvider.get());
    injectMainFragmentViewModelFactory(instance, mainFragmentViewModelFactoryProvider.get());
    injectMailIntentResolver(instance, mailIntentResolverProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * The annotation names the target field. The direct write works because the field is not private
   * and this class shares MainFragment's package.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.main.MainFragment.tracker")
  public static void injectTracker(MainFragment instance, MailModuleTracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.main.MainFragment.mainFragmentViewModelFactory")
  public static void injectMainFragmentViewModelFactory(MainFragment instance,
      MainFragmentViewModelFactory mainFragmentViewModelFactory) {
    instance.mainFragmentViewModelFactory = mainFragmentViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.main.MainFragment.mailIntentResolver")
  public static void injectMailIntentResolver(MainFragment instance,
      MailIntentResolver mailIntentResolver) {
    instance.mailIntentResolver = mailIntentResolver;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.main.MainFragment.preferences")
  public static void injectPreferences(MainFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
