/*
 * Sets the backupFoldersMigrator field of OnModuleAppUpdateReceiver for Dagger. It asks the stored
 * Provider for a BackupFoldersMigrator on each injectMembers call.
 */
package com.meltarix.portal.android.onlinestorage.receiver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnModuleAppUpdateReceiver_MembersInjector implements MembersInjector<OnModuleAppUpdateReceiver> {
  private final Provider<BackupFoldersMigrator> backupFoldersMigratorProvider;

  public OnModuleAppUpdateReceiver_MembersInjector(Provider<BackupFoldersMigrator> backupFoldersMigratorProvider) {
    this.backupFoldersMigratorProvider = backupFoldersMigratorProvider;
  }

  public static MembersInjector<OnModuleAppUpdateReceiver> create(Provider<BackupFoldersMigrator> backupFoldersMigratorProvider) {
    return new OnModuleAppUpdateReceiver_MembersInjector(backupFoldersMigratorProvider);
  }

  @Override
  public void injectMembers(OnModuleAppUpdateReceiver instance) {
    injectBackupFoldersMigrator(instance, backupFoldersMigratorProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance. It assigns the field directly,
   * with no check on the value.
   */
  public static void injectBackupFoldersMigrator(OnModuleAppUpdateReceiver instance, BackupFoldersMigrator backupFoldersMigrator) {
    instance.backupFoldersMigrator = backupFoldersMigrator;
  }
}
