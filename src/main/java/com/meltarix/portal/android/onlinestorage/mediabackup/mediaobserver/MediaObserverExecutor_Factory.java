/*
 * Dagger factory for the parameterless MediaObserverExecutor; each get() constructs a new one.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver;

import dagger.internal.Factory;

public final class MediaObserverExecutor_Factory implements Factory<MediaObserverExecutor> {
  @Override
  public MediaObserverExecutor get() {
    return newInstance();
  }

  public static MediaObserverExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MediaObserverExecutor newInstance() {
    return new MediaObserverExecutor();
  }

  /**
   * The holder class is initialised on first use of create and gives one shared factory, which
   * works because the factory holds no state.
   */
  private static final class InstanceHolder {
    private static final MediaObserverExecutor_Factory INSTANCE = new MediaObserverExecutor_Factory();
  }
}
