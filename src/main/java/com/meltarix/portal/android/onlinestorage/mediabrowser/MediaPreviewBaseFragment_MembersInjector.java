/*
 * Sets the tracker field of a MediaPreviewBaseFragment from one provider, which is asked anew on
 * each injectMembers() call.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaPreviewBaseFragment_MembersInjector implements MembersInjector<MediaPreviewBaseFragment> {
  private final Provider<Tracker> trackerProvider;

  public MediaPreviewBaseFragment_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<MediaPreviewBaseFragment> create(Provider<Tracker> trackerProvider) {
    return new MediaPreviewBaseFragment_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(MediaPreviewBaseFragment instance) {
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * This setter is static so the image and video preview fragment injectors can reuse it to set
   * the field those subclasses inherit.
   */
  public static void injectTracker(MediaPreviewBaseFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
