/*
 * Sets the two injected fields of an UploadQueueRetryingWorker for Dagger: the transfer queue
 * helper and the auto-upload manager. One provider per field is stored, and injectMembers reads
 * each once per call and hands the value to a static setter that writes the field. Those setters
 * can be called on their own to place a ready value.
 */
package com.meltarix.portal.android.onlinestorage.workers;

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadQueueRetryingWorker_MembersInjector implements MembersInjector<UploadQueueRetryingWorker> {
  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  public UploadQueueRetryingWorker_MembersInjector(Provider<TransferQueueHelper> transferQueueHelperProvider, Provider<AutoUploadManager> autoUploadManagerProvider) {
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
  }

  public static MembersInjector<UploadQueueRetryingWorker> create(Provider<TransferQueueHelper> transferQueueHelperProvider, Provider<AutoUploadManager> autoUploadManagerProvider) {
    return new UploadQueueRetryingWorker_MembersInjector(transferQueueHelperProvider, autoUploadManagerProvider);
  }

  /**
   * The transfer queue helper is set before the auto-upload manager, and nothing is read from the
   * worker.
   */
  @Override
  public void injectMembers(UploadQueueRetryingWorker instance) {
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
  }

  public static void injectTransferQueueHelper(UploadQueueRetryingWorker instance, TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  public static void injectAutoUploadManager(UploadQueueRetryingWorker instance, AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }
}
