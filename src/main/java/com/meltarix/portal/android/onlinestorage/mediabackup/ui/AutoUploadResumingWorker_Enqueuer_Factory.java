/*
 * Dagger factory for AutoUploadResumingWorker.Enqueuer: get() resolves a Context and builds a new
 * Enqueuer on each call. Separate Enqueuers still act on one job, because they schedule and cancel
 * by the same unique work name.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoUploadResumingWorker_Enqueuer_Factory implements Factory<AutoUploadResumingWorker.Enqueuer> {
  private final Provider<Context> contextProvider;

  public AutoUploadResumingWorker_Enqueuer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AutoUploadResumingWorker.Enqueuer get() {
    return newInstance(contextProvider.get());
  }

  public static AutoUploadResumingWorker_Enqueuer_Factory create(Provider<Context> contextProvider) {
    return new AutoUploadResumingWorker_Enqueuer_Factory(contextProvider);
  }

  /**
   * Direct construction from a Context the caller already holds.
   */
  public static AutoUploadResumingWorker.Enqueuer newInstance(Context context) {
    return new AutoUploadResumingWorker.Enqueuer(context);
  }
}
