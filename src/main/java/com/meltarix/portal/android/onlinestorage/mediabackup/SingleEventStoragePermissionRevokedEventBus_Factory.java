/*
 * Dagger factory for an event bus built without arguments; get() constructs a new bus through
 * newInstance() on every call.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import dagger.internal.Factory;

public final class SingleEventStoragePermissionRevokedEventBus_Factory implements Factory<SingleEventStoragePermissionRevokedEventBus> {
  @Override
  public SingleEventStoragePermissionRevokedEventBus get() {
    return newInstance();
  }

  /**
   * Every call returns the same factory, held by a nested class that the JVM initializes on first
   * use.
   */
  public static SingleEventStoragePermissionRevokedEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SingleEventStoragePermissionRevokedEventBus newInstance() {
    return new SingleEventStoragePermissionRevokedEventBus();
  }

  private static final class InstanceHolder {
    private static final SingleEventStoragePermissionRevokedEventBus_Factory INSTANCE = new SingleEventStoragePermissionRevokedEventBus_Factory();
  }
}
