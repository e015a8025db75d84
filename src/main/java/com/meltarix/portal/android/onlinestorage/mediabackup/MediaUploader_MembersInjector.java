/*
 * Performs Dagger member injection for MediaUploader. injectMembers resolves the upload repository
 * provider, then the transfer queue helper provider, and stores each value through a public static
 * setter. A caller with ready objects can also use these setters directly.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaUploader_MembersInjector implements MembersInjector<MediaUploader> {
  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  /**
   * Stores both providers without resolving them.
   */
  public MediaUploader_MembersInjector(Provider<UploadRepository> uploadRepositoryProvider, Provider<TransferQueueHelper> transferQueueHelperProvider) {
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
  }

  public static MembersInjector<MediaUploader> create(Provider<UploadRepository> uploadRepositoryProvider, Provider<TransferQueueHelper> transferQueueHelperProvider) {
    return new MediaUploader_MembersInjector(uploadRepositoryProvider, transferQueueHelperProvider);
  }

  /**
   * The repository is assigned first. If the transfer queue helper provider then throws, the
   * uploader is left with its repository set and its helper uninitialized.
   */
  @Override
  public void injectMembers(MediaUploader instance) {
    injectUploadRepository(instance, uploadRepositoryProvider.get());
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
  }

  public static void injectUploadRepository(MediaUploader instance, UploadRepository uploadRepository) {
    instance.uploadRepository = uploadRepository;
  }

  public static void injectTransferQueueHelper(MediaUploader instance, TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }
}
