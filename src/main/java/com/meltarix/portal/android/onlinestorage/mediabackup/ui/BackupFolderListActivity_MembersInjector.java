/*
 * Sets BackupFolderListActivity's single injected field from its provider: the event bus that is
 * posted to when the folder choice finishes.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackupFolderListActivity_MembersInjector implements MembersInjector<BackupFolderListActivity> {
  private final Provider<BackupFolderListFinishedEventBus> backupFolderListFinishedEventBusProvider;

  public BackupFolderListActivity_MembersInjector(Provider<BackupFolderListFinishedEventBus> backupFolderListFinishedEventBusProvider) {
    this.backupFolderListFinishedEventBusProvider = backupFolderListFinishedEventBusProvider;
  }

  public static MembersInjector<BackupFolderListActivity> create(Provider<BackupFolderListFinishedEventBus> backupFolderListFinishedEventBusProvider) {
    return new BackupFolderListActivity_MembersInjector(backupFolderListFinishedEventBusProvider);
  }

  @Override
  public void injectMembers(BackupFolderListActivity instance) {
    // The provider is asked once per injection, so a recreated activity is injected again and may
    // get the same or a new bus, depending on the provider.
    injectBackupFolderListFinishedEventBus(instance, backupFolderListFinishedEventBusProvider.get());
  }

  public static void injectBackupFolderListFinishedEventBus(BackupFolderListActivity instance, BackupFolderListFinishedEventBus backupFolderListFinishedEventBus) {
    // Writes the public backing field of the Kotlin lateinit property directly.
    instance.backupFolderListFinishedEventBus = backupFolderListFinishedEventBus;
  }
}
