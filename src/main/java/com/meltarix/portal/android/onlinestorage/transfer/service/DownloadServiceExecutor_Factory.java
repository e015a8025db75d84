/*
 * Builds DownloadServiceExecutor objects, which need no dependencies, so one shared factory serves
 * all callers. get still returns a new executor on each call.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import dagger.internal.Factory;

public final class DownloadServiceExecutor_Factory implements Factory<DownloadServiceExecutor> {
  @Override
  public DownloadServiceExecutor get() {
    return newInstance();
  }

  public static DownloadServiceExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DownloadServiceExecutor newInstance() {
    return new DownloadServiceExecutor();
  }

  /**
   * The JVM creates INSTANCE when create first touches this holder class, and class initialization
   * makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final DownloadServiceExecutor_Factory INSTANCE = new DownloadServiceExecutor_Factory();
  }
}
