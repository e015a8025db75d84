/*
 * Fills the six injected fields of a SettingsFragment. The constructor keeps one provider per
 * field. injectMembers asks each provider for a value and stores it through a matching static
 * setter, which a component can also call directly with a value it already holds. The Java
 * assignments compile because Kotlin exposes a lateinit property's backing field with the
 * property's visibility, which here is public.
 */
package com.meltarix.portal.android.onlinestorage.preferences;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig;
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * Source for accountManager. A new value is requested on every injectMembers call, so injecting
   * the same fragment twice overwrites the field with whatever the provider returns then.
   */
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<AutobackupConfig> autobackupConfigProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<DevelopmentConfig> developmentConfigProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<HostApi> hostApiProvider;

  public SettingsFragment_MembersInjector(Provider<OnlineStorageAccountManager> accountManagerProvider, Provider<AutobackupConfig> autobackupConfigProvider, Provider<AutoUploadManager> autoUploadManagerProvider, Provider<DevelopmentConfig> developmentConfigProvider, Provider<Tracker> trackerProvider, Provider<HostApi> hostApiProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.autobackupConfigProvider = autobackupConfigProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.developmentConfigProvider = developmentConfigProvider;
    this.trackerProvider = trackerProvider;
    this.hostApiProvider = hostApiProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers do not depend on this class.
   */
  public static MembersInjector<SettingsFragment> create(Provider<OnlineStorageAccountManager> accountManagerProvider, Provider<AutobackupConfig> autobackupConfigProvider, Provider<AutoUploadManager> autoUploadManagerProvider, Provider<DevelopmentConfig> developmentConfigProvider, Provider<Tracker> trackerProvider, Provider<HostApi> hostApiProvider) {
    return new SettingsFragment_MembersInjector(accountManagerProvider, autobackupConfigProvider, autoUploadManagerProvider, developmentConfigProvider, trackerProvider, hostApiProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Fields are filled in declaration order, one provider call each. If a provider throws, the
    // fields after it stay unset and read as uninitialized.
    injectAccountManager(instance, accountManagerProvider.get());
    injectAutobackupConfig(instance, autobackupConfigProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectDevelopmentConfig(instance, developmentConfigProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectHostApi(instance, hostApiProvider.get());
  }

  /**
   * Plain field write with no null check. A null stored here behaves like no injection at all,
   * since the Kotlin getter throws UninitializedPropertyAccessException on a null lateinit field.
   */
  public static void injectAccountManager(SettingsFragment instance, OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectAutobackupConfig(SettingsFragment instance, AutobackupConfig autobackupConfig) {
    instance.autobackupConfig = autobackupConfig;
  }

  public static void injectAutoUploadManager(SettingsFragment instance, AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  public static void injectDevelopmentConfig(SettingsFragment instance, DevelopmentConfig developmentConfig) {
    instance.developmentConfig = developmentConfig;
  }

  public static void injectTracker(SettingsFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * Same contract as the other setters: it overwrites any earlier value without checking it.
   */
  public static void injectHostApi(SettingsFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }
}
