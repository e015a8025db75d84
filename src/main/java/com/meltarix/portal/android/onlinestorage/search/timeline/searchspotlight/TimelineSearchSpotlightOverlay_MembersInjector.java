/*
 * Dagger members injector for TimelineSearchSpotlightOverlay. injectMembers asks the stored
 * Provider for a Tracker and writes it into the overlay's lateinit tracker field through
 * injectTracker. injectTracker can also set the field directly.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.searchspotlight;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimelineSearchSpotlightOverlay_MembersInjector implements MembersInjector<TimelineSearchSpotlightOverlay> {
  private final Provider<Tracker> trackerProvider;

  public TimelineSearchSpotlightOverlay_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<TimelineSearchSpotlightOverlay> create(Provider<Tracker> trackerProvider) {
    return new TimelineSearchSpotlightOverlay_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(TimelineSearchSpotlightOverlay instance) {
    // Until this runs, reading the overlay's tracker throws.
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectTracker(TimelineSearchSpotlightOverlay instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
