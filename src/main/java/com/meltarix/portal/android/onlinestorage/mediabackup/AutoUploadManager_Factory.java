/*
 * Builds AutoUploadManager objects for Dagger from fifteen providers, one for each constructor
 * argument. The constructor and create() only store the providers. Nothing is resolved until get()
 * runs, which asks every provider for a value in field order and passes the results to
 * newInstance(). newInstance() is the single place that calls the AutoUploadManager constructor,
 * so get() and any caller that already has the values go through the same argument list. The
 * factory caches no manager of its own, so every get() yields a fresh one.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.Context;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObservingServiceController;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoUploadManager_Factory implements Factory<AutoUploadManager> {
  /**
   * Each field holds a provider rather than a value. A dependency is therefore looked up only when
   * a manager is built, and it can differ between builds if its provider returns new objects.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TrackerStore> trackerStoreProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<SyncDatabaseHelper> syncDatabaseHelperProvider;

  private final Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<AutoUploadStore> autoUploadStoreProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  private final Provider<MediaObservingServiceController> mediaObservingServiceControllerProvider;

  private final Provider<AutobackupConfig> autobackupConfigProvider;

  private final Provider<AutoUploadResumingWorker.Enqueuer> enqueuerProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider;

  private final Provider<Tracker> trackerProvider;

  /**
   * Stores the fifteen providers without calling any of them, so creating the factory triggers no
   * dependency construction and cannot fail because one of them cannot yet be produced.
   */
  public AutoUploadManager_Factory(Provider<Context> contextProvider, Provider<TrackerStore> trackerStoreProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<SyncDatabaseHelper> syncDatabaseHelperProvider, Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider, Provider<RxCommandExecutor> rxCommandExecutorProvider, Provider<TransferQueueHelper> transferQueueHelperProvider, Provider<AutoUploadStore> autoUploadStoreProvider, Provider<CurrentTime> currentTimeProvider, Provider<MediaObservingServiceController> mediaObservingServiceControllerProvider, Provider<AutobackupConfig> autobackupConfigProvider, Provider<AutoUploadResumingWorker.Enqueuer> enqueuerProvider, Provider<AndroidPermissions> androidPermissionsProvider, Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider, Provider<Tracker> trackerProvider) {
    this.contextProvider = contextProvider;
    this.trackerStoreProvider = trackerStoreProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.syncDatabaseHelperProvider = syncDatabaseHelperProvider;
    this.autoBackupAdvertisingPreferencesProvider = autoBackupAdvertisingPreferencesProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.autoUploadStoreProvider = autoUploadStoreProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.mediaObservingServiceControllerProvider = mediaObservingServiceControllerProvider;
    this.autobackupConfigProvider = autobackupConfigProvider;
    this.enqueuerProvider = enqueuerProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.singleEventStoragePermissionRevokedEventBusProvider = singleEventStoragePermissionRevokedEventBusProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are asked in order from
   * contextProvider to trackerProvider. If, say, the fourth one (syncDatabaseHelperProvider)
   * throws, the remaining eleven are never asked and no manager is created. Each call repeats all
   * fifteen lookups and constructs a new AutoUploadManager.
   */
  @Override
  public AutoUploadManager get() {
    return newInstance(contextProvider.get(), trackerStoreProvider.get(), onlineStorageAccountManagerProvider.get(), syncDatabaseHelperProvider.get(), autoBackupAdvertisingPreferencesProvider.get(), rxCommandExecutorProvider.get(), transferQueueHelperProvider.get(), autoUploadStoreProvider.get(), currentTimeProvider.get(), mediaObservingServiceControllerProvider.get(), autobackupConfigProvider.get(), enqueuerProvider.get(), androidPermissionsProvider.get(), singleEventStoragePermissionRevokedEventBusProvider.get(), trackerProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory on every call. Unlike the
   * permission event bus factory, which hands out one shared factory instance, nothing is reused
   * here.
   */
  public static AutoUploadManager_Factory create(Provider<Context> contextProvider, Provider<TrackerStore> trackerStoreProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<SyncDatabaseHelper> syncDatabaseHelperProvider, Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider, Provider<RxCommandExecutor> rxCommandExecutorProvider, Provider<TransferQueueHelper> transferQueueHelperProvider, Provider<AutoUploadStore> autoUploadStoreProvider, Provider<CurrentTime> currentTimeProvider, Provider<MediaObservingServiceController> mediaObservingServiceControllerProvider, Provider<AutobackupConfig> autobackupConfigProvider, Provider<AutoUploadResumingWorker.Enqueuer> enqueuerProvider, Provider<AndroidPermissions> androidPermissionsProvider, Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider, Provider<Tracker> trackerProvider) {
    return new AutoUploadManager_Factory(contextProvider, trackerStoreProvider, onlineStorageAccountManagerProvider, syncDatabaseHelperProvider, autoBackupAdvertisingPreferencesProvider, rxCommandExecutorProvider, transferQueueHelperProvider, autoUploadStoreProvider, currentTimeProvider, mediaObservingServiceControllerProvider, autobackupConfigProvider, enqueuerProvider, androidPermissionsProvider, singleEventStoragePermissionRevokedEventBusProvider, trackerProvider);
  }

  /**
   * Constructs the manager directly from already resolved values, in the same order as the fields.
   * get() funnels through here, so the AutoUploadManager argument list only has to match in this
   * one place.
   */
  public static AutoUploadManager newInstance(Context context, TrackerStore trackerStore, OnlineStorageAccountManager onlineStorageAccountManager, SyncDatabaseHelper syncDatabaseHelper, AutoBackupAdvertisingPreferences autoBackupAdvertisingPreferences, RxCommandExecutor rxCommandExecutor, TransferQueueHelper transferQueueHelper, AutoUploadStore autoUploadStore, CurrentTime currentTime, MediaObservingServiceController mediaObservingServiceController, AutobackupConfig autobackupConfig, AutoUploadResumingWorker.Enqueuer enqueuer, AndroidPermissions androidPermissions, SingleEventStoragePermissionRevokedEventBus singleEventStoragePermissionRevokedEventBus, Tracker tracker) {
    return new AutoUploadManager(context, trackerStore, onlineStorageAccountManager, syncDatabaseHelper, autoBackupAdvertisingPreferences, rxCommandExecutor, transferQueueHelper, autoUploadStore, currentTime, mediaObservingServiceController, autobackupConfig, enqueuer, androidPermissions, singleEventStoragePermissionRevokedEventBus, tracker);
  }
}
