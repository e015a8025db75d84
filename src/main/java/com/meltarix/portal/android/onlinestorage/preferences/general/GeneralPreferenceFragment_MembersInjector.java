/*
 * Fills the six injected fields of a GeneralPreferenceFragment, shared preferences first and the
 * day-and-night mode helper last. The constructor only keeps the providers. injectMembers queries
 * each one and hands the value to the field's public static setter, which a component may also
 * call directly with a value in hand. create returns a fresh injector typed as the MembersInjector
 * interface.
 */
package com.meltarix.portal.android.onlinestorage.preferences.general;

import android.content.SharedPreferences;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.DayAndNightModeHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneralPreferenceFragment_MembersInjector implements MembersInjector<GeneralPreferenceFragment> {
  /**
   * Source of the SharedPreferences. Which preferences file it yields depends on its binding.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider;

  /**
   * The six providers have distinct types, so arguments in the wrong order fail to compile.
   */
  public GeneralPreferenceFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<HostApi> hostApiProvider, Provider<Tracker> trackerProvider, Provider<ResourceHelper> resourceHelperProvider, Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider) {
    this.preferencesProvider = preferencesProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.hostApiProvider = hostApiProvider;
    this.trackerProvider = trackerProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.dayAndNightModeHelperProvider = dayAndNightModeHelperProvider;
  }

  /**
   * Static entry used by a component. Each call builds a new injector around the given providers.
   */
  public static MembersInjector<GeneralPreferenceFragment> create(Provider<SharedPreferences> preferencesProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<HostApi> hostApiProvider, Provider<Tracker> trackerProvider, Provider<ResourceHelper> resourceHelperProvider, Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider) {
    return new GeneralPreferenceFragment_MembersInjector(preferencesProvider, onlineStorageAccountManagerProvider, hostApiProvider, trackerProvider, resourceHelperProvider, dayAndNightModeHelperProvider);
  }

  @Override
  public void injectMembers(GeneralPreferenceFragment instance) {
    // Providers are asked one at a time in field order. A throw from one leaves that field and all
    // later ones unset.
    injectPreferences(instance, preferencesProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
    // Runs last, so the mode helper is only present once every earlier provider has succeeded.
    injectDayAndNightModeHelper(instance, dayAndNightModeHelperProvider.get());
  }

  /**
   * Writes the field without a null check. A null here reads back as uninitialized, because the
   * lateinit getter throws for a null backing field.
   */
  public static void injectPreferences(GeneralPreferenceFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectOnlineStorageAccountManager(GeneralPreferenceFragment instance, OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  public static void injectHostApi(GeneralPreferenceFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  public static void injectTracker(GeneralPreferenceFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * Overwrites any previous resourceHelper when injectMembers runs again on the same fragment.
   */
  public static void injectResourceHelper(GeneralPreferenceFragment instance, ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  public static void injectDayAndNightModeHelper(GeneralPreferenceFragment instance, DayAndNightModeHelper dayAndNightModeHelper) {
    instance.dayAndNightModeHelper = dayAndNightModeHelper;
  }
}
