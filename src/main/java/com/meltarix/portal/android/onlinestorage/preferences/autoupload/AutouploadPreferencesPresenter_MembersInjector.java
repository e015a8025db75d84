/*
 * Sets the ten injected fields of an AutouploadPreferencesPresenter. The constructor stores one
 * provider per field, in the order the presenter declares them. injectMembers then asks every
 * provider for a value and passes it to the static setter for that field. create builds a new
 * injector from ten providers and returns it as a MembersInjector. The static setters are public,
 * so a component holding a value can fill a single field without going through a provider.
 */
package com.meltarix.portal.android.onlinestorage.preferences.autoupload;

import android.content.Context;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.CustomTabsLauncher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutouploadPreferencesPresenter_MembersInjector implements MembersInjector<AutouploadPreferencesPresenter> {
  /**
   * Provider for the presenter's manager field, which holds the AutoUploadManager.
   */
  private final Provider<AutoUploadManager> managerProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  /**
   * Provides the AutoUploadEnabler. The enabler it returns still needs its initialize call before
   * it reports anything.
   */
  private final Provider<AutoUploadEnabler> autoUploadEnablerProvider;

  /**
   * Named after the backupInitializer field, not after its BackupFolderHelperTools type, and that
   * name carries through to injectBackupInitializer.
   */
  private final Provider<BackupFolderHelperTools> backupInitializerProvider;

  private final Provider<LocalPclEnqueuer> localPclEnqueuerProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  /**
   * The ten providers all have distinct types, so a misordered argument fails to compile rather
   * than wiring the wrong object.
   */
  public AutouploadPreferencesPresenter_MembersInjector(Provider<AutoUploadManager> managerProvider, Provider<AndroidPermissions> androidPermissionsProvider, Provider<Tracker> trackerProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<Context> contextProvider, Provider<RxCommandExecutor> rxCommandExecutorProvider, Provider<AutoUploadEnabler> autoUploadEnablerProvider, Provider<BackupFolderHelperTools> backupInitializerProvider, Provider<LocalPclEnqueuer> localPclEnqueuerProvider, Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.managerProvider = managerProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.trackerProvider = trackerProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.contextProvider = contextProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.autoUploadEnablerProvider = autoUploadEnablerProvider;
    this.backupInitializerProvider = backupInitializerProvider;
    this.localPclEnqueuerProvider = localPclEnqueuerProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  /**
   * Static entry a component calls. It returns the interface type, so callers do not depend on
   * this class.
   */
  public static MembersInjector<AutouploadPreferencesPresenter> create(Provider<AutoUploadManager> managerProvider, Provider<AndroidPermissions> androidPermissionsProvider, Provider<Tracker> trackerProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<Context> contextProvider, Provider<RxCommandExecutor> rxCommandExecutorProvider, Provider<AutoUploadEnabler> autoUploadEnablerProvider, Provider<BackupFolderHelperTools> backupInitializerProvider, Provider<LocalPclEnqueuer> localPclEnqueuerProvider, Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new AutouploadPreferencesPresenter_MembersInjector(managerProvider, androidPermissionsProvider, trackerProvider, onlineStorageAccountManagerProvider, contextProvider, rxCommandExecutorProvider, autoUploadEnablerProvider, backupInitializerProvider, localPclEnqueuerProvider, customTabsLauncherProvider);
  }

  @Override
  public void injectMembers(AutouploadPreferencesPresenter instance) {
    // Values are fetched and written one field at a time in declaration order. If any provider
    // throws, every later field stays unset.
    injectManager(instance, managerProvider.get());
    injectAndroidPermissions(instance, androidPermissionsProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectContext(instance, contextProvider.get());
    injectRxCommandExecutor(instance, rxCommandExecutorProvider.get());
    // The enabler is injected but not initialized here. enableAutoUpload on it stays a no-op until
    // some caller registers a callback.
    injectAutoUploadEnabler(instance, autoUploadEnablerProvider.get());
    injectBackupInitializer(instance, backupInitializerProvider.get());
    injectLocalPclEnqueuer(instance, localPclEnqueuerProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  /**
   * Direct field write. A null value makes the manager property read as uninitialized, because the
   * lateinit getter throws on a null backing field.
   */
  public static void injectManager(AutouploadPreferencesPresenter instance, AutoUploadManager manager) {
    instance.manager = manager;
  }

  public static void injectAndroidPermissions(AutouploadPreferencesPresenter instance, AndroidPermissions androidPermissions) {
    instance.androidPermissions = androidPermissions;
  }

  public static void injectTracker(AutouploadPreferencesPresenter instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectOnlineStorageAccountManager(AutouploadPreferencesPresenter instance, OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  /**
   * Stores the Context as given. Holding it keeps that Context reachable for as long as the
   * presenter is.
   */
  public static void injectContext(AutouploadPreferencesPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectRxCommandExecutor(AutouploadPreferencesPresenter instance, RxCommandExecutor rxCommandExecutor) {
    instance.rxCommandExecutor = rxCommandExecutor;
  }

  public static void injectAutoUploadEnabler(AutouploadPreferencesPresenter instance, AutoUploadEnabler autoUploadEnabler) {
    instance.autoUploadEnabler = autoUploadEnabler;
  }

  public static void injectBackupInitializer(AutouploadPreferencesPresenter instance, BackupFolderHelperTools backupInitializer) {
    instance.backupInitializer = backupInitializer;
  }

  public static void injectLocalPclEnqueuer(AutouploadPreferencesPresenter instance, LocalPclEnqueuer localPclEnqueuer) {
    instance.localPclEnqueuer = localPclEnqueuer;
  }

  /**
   * customTabsLauncher is written last, so it is unset after a failure in any earlier provider.
   */
  public static void injectCustomTabsLauncher(AutouploadPreferencesPresenter instance, CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }
}
