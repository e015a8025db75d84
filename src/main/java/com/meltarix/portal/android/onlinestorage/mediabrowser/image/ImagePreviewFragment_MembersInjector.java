package com.meltarix.portal.android.onlinestorage.mediabrowser.image;

import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImagePreviewFragment_MembersInjector implements MembersInjector<ImagePreviewFragment> {
  private final Provider<DownloadUrlRepository> downloadUrlRepositoryProvider;

  public ImagePreviewFragment_MembersInjector(Provider<DownloadUrlRepository> downloadUrlRepositoryProvider) {
    this.downloadUrlRepositoryProvider = downloadUrlRepositoryProvider;
  }

  public static MembersInjector<ImagePreviewFragment> create(Provider<DownloadUrlRepository> downloadUrlRepositoryProvider) {
    return new ImagePreviewFragment_MembersInjector(downloadUrlRepositoryProvider);
  }

  @Override
  public void injectMembers(ImagePreviewFragment instance) {
    injectDownloadUrlRepository(instance, downloadUrlRepositoryProvider.get());
  }

  public static void injectDownloadUrlRepository(ImagePreviewFragment instance, DownloadUrlRepository downloadUrlRepository) {
    instance.downloadUrlRepository = downloadUrlRepository;
  }
}
