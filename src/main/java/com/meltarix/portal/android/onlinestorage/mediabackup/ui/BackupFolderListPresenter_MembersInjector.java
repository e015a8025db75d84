/*
 * Fills the three injected fields of a BackupFolderListPresenter from providers. The constructor
 * or create() stores one provider per field. injectMembers() then asks each provider once, in a
 * fixed order, and writes each result through that field's static setter. The static setters can
 * also be called on their own to set a single field directly.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui;

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupTrackingHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackupFolderListPresenter_MembersInjector implements MembersInjector<BackupFolderListPresenter> {
  private final Provider<BackupFolderManager> backupFolderManagerProvider;

  private final Provider<BackupTrackingHelper> backupTrackingHelperProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  public BackupFolderListPresenter_MembersInjector(Provider<BackupFolderManager> backupFolderManagerProvider, Provider<BackupTrackingHelper> backupTrackingHelperProvider, Provider<AutoUploadManager> autoUploadManagerProvider) {
    this.backupFolderManagerProvider = backupFolderManagerProvider;
    this.backupTrackingHelperProvider = backupTrackingHelperProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
  }

  public static MembersInjector<BackupFolderListPresenter> create(Provider<BackupFolderManager> backupFolderManagerProvider, Provider<BackupTrackingHelper> backupTrackingHelperProvider, Provider<AutoUploadManager> autoUploadManagerProvider) {
    return new BackupFolderListPresenter_MembersInjector(backupFolderManagerProvider, backupTrackingHelperProvider, autoUploadManagerProvider);
  }

  @Override
  public void injectMembers(BackupFolderListPresenter instance) {
    // Each provider's get() runs on every injectMembers() call. Whether presenters share one
    // manager object therefore depends on how that provider is scoped.
    injectBackupFolderManager(instance, backupFolderManagerProvider.get());
    injectBackupTrackingHelper(instance, backupTrackingHelperProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
  }

  /**
   * Assigns the field directly. This works because a Kotlin lateinit property exposes its backing
   * field to Java with the same visibility as its setter.
   */
  public static void injectBackupFolderManager(BackupFolderListPresenter instance, BackupFolderManager backupFolderManager) {
    instance.backupFolderManager = backupFolderManager;
  }

  public static void injectBackupTrackingHelper(BackupFolderListPresenter instance, BackupTrackingHelper backupTrackingHelper) {
    instance.backupTrackingHelper = backupTrackingHelper;
  }

  public static void injectAutoUploadManager(BackupFolderListPresenter instance, AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }
}
