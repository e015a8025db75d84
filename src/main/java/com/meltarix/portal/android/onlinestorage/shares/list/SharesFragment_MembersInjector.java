/*
 * Sets the tracker field of a SharesFragment. injectMembers takes a Tracker from the stored
 * provider each time it runs and hands it to injectTracker. injectTracker writes the field
 * directly and can also be called on its own.
 */
package com.meltarix.portal.android.onlinestorage.shares.list;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharesFragment_MembersInjector implements MembersInjector<SharesFragment> {
  private final Provider<Tracker> trackerProvider;

  public SharesFragment_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<SharesFragment> create(Provider<Tracker> trackerProvider) {
    return new SharesFragment_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(SharesFragment instance) {
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectTracker(SharesFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
