/*
 * Dagger factory for UploadServiceExecutor, which has no dependencies, so create hands out one
 * stateless factory kept in a lazily loaded holder class.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import dagger.internal.Factory;

public final class UploadServiceExecutor_Factory implements Factory<UploadServiceExecutor> {
  @Override
  public UploadServiceExecutor get() {
    // Nothing is cached here: every call builds a new executor, which creates its own
    // single-thread pool.
    return newInstance();
  }

  public static UploadServiceExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UploadServiceExecutor newInstance() {
    return new UploadServiceExecutor();
  }

  private static final class InstanceHolder {
    private static final UploadServiceExecutor_Factory INSTANCE = new UploadServiceExecutor_Factory();
  }
}
