/*
 * Fills both injected fields of an ImagePreviewFragment. The inherited tracker is set through the
 * base injector's static setter, then the fragment's own DownloadUrlRepository is set. Each
 * provider is asked once per injectMembers() call.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.image;

import com.meltarix.portal.android.onlinestorage.mediabrowser.DownloadUrlRepository;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaPreviewBaseFragment_MembersInjector;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImagePreviewFragment_MembersInjector implements MembersInjector<ImagePreviewFragment> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<DownloadUrlRepository> downloadUrlRepositoryProvider;

  public ImagePreviewFragment_MembersInjector(Provider<Tracker> trackerProvider, Provider<DownloadUrlRepository> downloadUrlRepositoryProvider) {
    this.trackerProvider = trackerProvider;
    this.downloadUrlRepositoryProvider = downloadUrlRepositoryProvider;
  }

  /**
   * Makes a new injector on each call. The providers are only asked for objects when
   * injectMembers() runs.
   */
  public static MembersInjector<ImagePreviewFragment> create(Provider<Tracker> trackerProvider, Provider<DownloadUrlRepository> downloadUrlRepositoryProvider) {
    return new ImagePreviewFragment_MembersInjector(trackerProvider, downloadUrlRepositoryProvider);
  }

  @Override
  public void injectMembers(ImagePreviewFragment instance) {
    // Reuses the base injector's setter because the tracker field is declared in
    // MediaPreviewBaseFragment, not in this subclass.
    MediaPreviewBaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectDownloadUrlRepository(instance, downloadUrlRepositoryProvider.get());
  }

  public static void injectDownloadUrlRepository(ImagePreviewFragment instance, DownloadUrlRepository downloadUrlRepository) {
    instance.downloadUrlRepository = downloadUrlRepository;
  }
}
