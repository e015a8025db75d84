/*
 * Sets the autoUploadManager field of an AutoUploadWorker for Dagger. injectMembers takes a
 * manager from the stored provider on each call and passes it to the static
 * injectAutoUploadManager, which writes the field; that static setter also serves callers that
 * already hold a manager.
 */
package com.meltarix.portal.android.onlinestorage.workers;

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoUploadWorker_MembersInjector implements MembersInjector<AutoUploadWorker> {
  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  public AutoUploadWorker_MembersInjector(Provider<AutoUploadManager> autoUploadManagerProvider) {
    this.autoUploadManagerProvider = autoUploadManagerProvider;
  }

  public static MembersInjector<AutoUploadWorker> create(Provider<AutoUploadManager> autoUploadManagerProvider) {
    return new AutoUploadWorker_MembersInjector(autoUploadManagerProvider);
  }

  @Override
  public void injectMembers(AutoUploadWorker instance) {
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
  }

  public static void injectAutoUploadManager(AutoUploadWorker instance, AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }
}
