/*
 * Fills the four lateinit fields of MediaContentObserverJobService. injectMembers takes one value
 * from each provider and passes it to a static setter that assigns the field directly. This works
 * because a Kotlin lateinit property exposes its backing field with the property's visibility.
 * Injection must run before the service reads any field.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaContentObserverJobService_MembersInjector implements MembersInjector<MediaContentObserverJobService> {
  /**
   * Each provider is asked once per injectMembers call, so two injected instances may get the same
   * or different objects, depending on the provider.
   */
  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider;

  public MediaContentObserverJobService_MembersInjector(Provider<RxCommandExecutor> rxCommandExecutorProvider, Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider, Provider<AndroidPermissions> androidPermissionsProvider, Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider) {
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.autoBackupAdvertisingProvider = autoBackupAdvertisingProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.backupFolderHelperToolsProvider = backupFolderHelperToolsProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface; it only stores the providers.
   */
  public static MembersInjector<MediaContentObserverJobService> create(Provider<RxCommandExecutor> rxCommandExecutorProvider, Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider, Provider<AndroidPermissions> androidPermissionsProvider, Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider) {
    return new MediaContentObserverJobService_MembersInjector(rxCommandExecutorProvider, autoBackupAdvertisingProvider, androidPermissionsProvider, backupFolderHelperToolsProvider);
  }

  @Override
  public void injectMembers(MediaContentObserverJobService instance) {
    // Fields are set in the order executor, advertising, permissions, folder tools. A provider
    // that throws leaves the later fields uninitialized while the earlier ones stay set.
    injectRxCommandExecutor(instance, rxCommandExecutorProvider.get());
    injectAutoBackupAdvertising(instance, autoBackupAdvertisingProvider.get());
    injectAndroidPermissions(instance, androidPermissionsProvider.get());
    injectBackupFolderHelperTools(instance, backupFolderHelperToolsProvider.get());
  }

  /**
   * The static setters let a caller set one field with a value it already has, without going
   * through the providers.
   */
  public static void injectRxCommandExecutor(MediaContentObserverJobService instance, RxCommandExecutor rxCommandExecutor) {
    instance.rxCommandExecutor = rxCommandExecutor;
  }

  public static void injectAutoBackupAdvertising(MediaContentObserverJobService instance, AutoBackupAdvertising autoBackupAdvertising) {
    // Assigning again replaces the earlier value; nothing checks whether the field was already
    // set.
    instance.autoBackupAdvertising = autoBackupAdvertising;
  }

  public static void injectAndroidPermissions(MediaContentObserverJobService instance, AndroidPermissions androidPermissions) {
    instance.androidPermissions = androidPermissions;
  }

  public static void injectBackupFolderHelperTools(MediaContentObserverJobService instance, BackupFolderHelperTools backupFolderHelperTools) {
    instance.backupFolderHelperTools = backupFolderHelperTools;
  }
}
