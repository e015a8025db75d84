/*
 * Injects the eight dependencies of NotificationIntentHandlingService. The constructor, or create,
 * keeps one provider per field. injectMembers then resolves each provider once and passes the
 * value to a static setter that writes the matching lateinit field. Nothing is cached between
 * calls, so every injected instance gets whatever its providers return at that moment. Injection
 * has to finish before the service reads a field, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationIntentHandlingService_MembersInjector implements MembersInjector<NotificationIntentHandlingService> {
  /**
   * There is one final provider per injected field, and their order mirrors the field order in the
   * service.
   */
  private final Provider<BackupNotificationManager> backupNotificationManagerProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<FolderManagerOpener> folderManagerOpenerProvider;

  private final Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider;

  /**
   * Stores the providers without querying any of them, so building the injector does nothing
   * beyond keeping the references.
   */
  public NotificationIntentHandlingService_MembersInjector(Provider<BackupNotificationManager> backupNotificationManagerProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<TransferQueueHelper> transferQueueHelperProvider, Provider<Tracker> trackerProvider, Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider, Provider<AutoUploadManager> autoUploadManagerProvider, Provider<FolderManagerOpener> folderManagerOpenerProvider, Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider) {
    this.backupNotificationManagerProvider = backupNotificationManagerProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.trackerProvider = trackerProvider;
    this.autoBackupAdvertisingProvider = autoBackupAdvertisingProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.folderManagerOpenerProvider = folderManagerOpenerProvider;
    this.backupFolderHelperToolsProvider = backupFolderHelperToolsProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface; it does the same as calling the
   * constructor.
   */
  public static MembersInjector<NotificationIntentHandlingService> create(Provider<BackupNotificationManager> backupNotificationManagerProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<TransferQueueHelper> transferQueueHelperProvider, Provider<Tracker> trackerProvider, Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider, Provider<AutoUploadManager> autoUploadManagerProvider, Provider<FolderManagerOpener> folderManagerOpenerProvider, Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider) {
    return new NotificationIntentHandlingService_MembersInjector(backupNotificationManagerProvider, onlineStorageAccountManagerProvider, transferQueueHelperProvider, trackerProvider, autoBackupAdvertisingProvider, autoUploadManagerProvider, folderManagerOpenerProvider, backupFolderHelperToolsProvider);
  }

  @Override
  public void injectMembers(NotificationIntentHandlingService instance) {
    // Fields are filled in a fixed order: notification manager, account manager, transfer queue
    // helper, tracker, advertising, upload manager, folder opener, folder tools. If a provider
    // throws, the fields before it are already set and the rest stay uninitialized, so a
    // half-injected service must not be used.
    injectBackupNotificationManager(instance, backupNotificationManagerProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectAutoBackupAdvertising(instance, autoBackupAdvertisingProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectFolderManagerOpener(instance, folderManagerOpenerProvider.get());
    // After this last call, all eight lateinit fields hold a value and the service may read any of
    // them.
    injectBackupFolderHelperTools(instance, backupFolderHelperToolsProvider.get());
  }

  /**
   * Each static setter writes one field and overwrites any earlier value. A caller holding a ready
   * object can use it to set just that field without going through the providers.
   */
  public static void injectBackupNotificationManager(NotificationIntentHandlingService instance, BackupNotificationManager backupNotificationManager) {
    instance.backupNotificationManager = backupNotificationManager;
  }

  public static void injectOnlineStorageAccountManager(NotificationIntentHandlingService instance, OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  public static void injectTransferQueueHelper(NotificationIntentHandlingService instance, TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  public static void injectTracker(NotificationIntentHandlingService instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * The advertising instance comes from its own provider, so whether this service shares it with
   * MediaContentObserverJobService depends on how that provider is scoped.
   */
  public static void injectAutoBackupAdvertising(NotificationIntentHandlingService instance, AutoBackupAdvertising autoBackupAdvertising) {
    instance.autoBackupAdvertising = autoBackupAdvertising;
  }

  public static void injectAutoUploadManager(NotificationIntentHandlingService instance, AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  public static void injectFolderManagerOpener(NotificationIntentHandlingService instance, FolderManagerOpener folderManagerOpener) {
    instance.folderManagerOpener = folderManagerOpener;
  }

  public static void injectBackupFolderHelperTools(NotificationIntentHandlingService instance, BackupFolderHelperTools backupFolderHelperTools) {
    instance.backupFolderHelperTools = backupFolderHelperTools;
  }
}
