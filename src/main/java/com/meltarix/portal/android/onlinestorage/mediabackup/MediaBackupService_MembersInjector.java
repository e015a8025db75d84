/*
 * Performs Dagger member injection for MediaBackupService. It stores three providers and, when
 * injectMembers runs, resolves each one and passes the value to a static setter that assigns the
 * matching lateinit field. The setters are public and static, so a caller that already has the
 * objects can assign them without any provider.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingContentObserver;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObserverExecutor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaBackupService_MembersInjector implements MembersInjector<MediaBackupService> {
  private final Provider<AutoBackupAdvertisingContentObserver> autoBackupAdvertisingContentObserverProvider;

  private final Provider<MediaObserverExecutor> mediaObserverExecutorProvider;

  private final Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider;

  /**
   * Stores the providers only; the service is not touched until injectMembers runs.
   */
  public MediaBackupService_MembersInjector(Provider<AutoBackupAdvertisingContentObserver> autoBackupAdvertisingContentObserverProvider, Provider<MediaObserverExecutor> mediaObserverExecutorProvider, Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider) {
    this.autoBackupAdvertisingContentObserverProvider = autoBackupAdvertisingContentObserverProvider;
    this.mediaObserverExecutorProvider = mediaObserverExecutorProvider;
    this.backupFolderHelperToolsProvider = backupFolderHelperToolsProvider;
  }

  public static MembersInjector<MediaBackupService> create(Provider<AutoBackupAdvertisingContentObserver> autoBackupAdvertisingContentObserverProvider, Provider<MediaObserverExecutor> mediaObserverExecutorProvider, Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider) {
    return new MediaBackupService_MembersInjector(autoBackupAdvertisingContentObserverProvider, mediaObserverExecutorProvider, backupFolderHelperToolsProvider);
  }

  /**
   * Fields are set one after another: advertising observer, then media observer executor, then
   * backup folder helper tools. If the second provider throws, the first field is already assigned
   * while the last two stay uninitialized. Reading either of them then throws
   * UninitializedPropertyAccessException.
   */
  @Override
  public void injectMembers(MediaBackupService instance) {
    injectAutoBackupAdvertisingContentObserver(instance, autoBackupAdvertisingContentObserverProvider.get());
    injectMediaObserverExecutor(instance, mediaObserverExecutorProvider.get());
    injectBackupFolderHelperTools(instance, backupFolderHelperToolsProvider.get());
  }

  /**
   * Plain field assignment with no check; calling it twice leaves the later value.
   */
  public static void injectAutoBackupAdvertisingContentObserver(MediaBackupService instance, AutoBackupAdvertisingContentObserver autoBackupAdvertisingContentObserver) {
    instance.autoBackupAdvertisingContentObserver = autoBackupAdvertisingContentObserver;
  }

  public static void injectMediaObserverExecutor(MediaBackupService instance, MediaObserverExecutor mediaObserverExecutor) {
    instance.mediaObserverExecutor = mediaObserverExecutor;
  }

  public static void injectBackupFolderHelperTools(MediaBackupService instance, BackupFolderHelperTools backupFolderHelperTools) {
    instance.backupFolderHelperTools = backupFolderHelperTools;
  }
}
