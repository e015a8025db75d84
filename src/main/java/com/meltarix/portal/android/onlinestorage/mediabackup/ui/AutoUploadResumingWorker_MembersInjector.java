/*
 * Sets the worker's single lateinit field, autoUploadManager, from its provider; the static setter
 * can also assign a ready value directly.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui;

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoUploadResumingWorker_MembersInjector implements MembersInjector<AutoUploadResumingWorker> {
  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  public AutoUploadResumingWorker_MembersInjector(Provider<AutoUploadManager> autoUploadManagerProvider) {
    this.autoUploadManagerProvider = autoUploadManagerProvider;
  }

  public static MembersInjector<AutoUploadResumingWorker> create(Provider<AutoUploadManager> autoUploadManagerProvider) {
    return new AutoUploadResumingWorker_MembersInjector(autoUploadManagerProvider);
  }

  @Override
  public void injectMembers(AutoUploadResumingWorker instance) {
    // The provider is asked on every injection, so each worker instance receives whatever it
    // returns at that moment.
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
  }

  public static void injectAutoUploadManager(AutoUploadResumingWorker instance, AutoUploadManager autoUploadManager) {
    // Assigns the Kotlin lateinit backing field, which Java can see because the property is
    // public.
    instance.autoUploadManager = autoUploadManager;
  }
}
