/*
 * Creates BackupFolderListFinishedEventBus objects for injection. get() and newInstance() build a
 * new bus on every call, so posters and subscribers only see each other's events when they share
 * one instance.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui;

import dagger.internal.Factory;

public final class BackupFolderListFinishedEventBus_Factory implements Factory<BackupFolderListFinishedEventBus> {
  @Override
  public BackupFolderListFinishedEventBus get() {
    return newInstance();
  }

  public static BackupFolderListFinishedEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BackupFolderListFinishedEventBus newInstance() {
    return new BackupFolderListFinishedEventBus();
  }

  /**
   * Holds the single factory, built when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final BackupFolderListFinishedEventBus_Factory INSTANCE = new BackupFolderListFinishedEventBus_Factory();
  }
}
