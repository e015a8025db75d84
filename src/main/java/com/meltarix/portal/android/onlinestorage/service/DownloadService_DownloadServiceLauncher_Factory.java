/*
 * Dagger factory for DownloadServiceLauncher, which has no dependencies. get and newInstance each
 * build a new launcher, and create returns the single factory object held by InstanceHolder.
 */
package com.meltarix.portal.android.onlinestorage.service;

import dagger.internal.Factory;

public final class DownloadService_DownloadServiceLauncher_Factory implements Factory<DownloadService.DownloadServiceLauncher> {
  @Override
  public DownloadService.DownloadServiceLauncher get() {
    return newInstance();
  }

  public static DownloadService_DownloadServiceLauncher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DownloadService.DownloadServiceLauncher newInstance() {
    return new DownloadService.DownloadServiceLauncher();
  }

  /**
   * Loaded, and its instance built, only when create first reads it.
   */
  private static final class InstanceHolder {
    private static final DownloadService_DownloadServiceLauncher_Factory INSTANCE = new DownloadService_DownloadServiceLauncher_Factory();
  }
}
