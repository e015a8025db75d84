/*
 * Sets TimelineSearchResultsActivity's tracker from a Provider held since construction:
 * injectMembers asks the provider for a value on each call and passes it to injectTracker, which
 * assigns the field directly.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimelineSearchResultsActivity_MembersInjector implements MembersInjector<TimelineSearchResultsActivity> {
  private final Provider<Tracker> trackerProvider;

  public TimelineSearchResultsActivity_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<TimelineSearchResultsActivity> create(Provider<Tracker> trackerProvider) {
    return new TimelineSearchResultsActivity_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(TimelineSearchResultsActivity instance) {
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Static and public, so a caller can set the field without an injector instance.
   */
  public static void injectTracker(TimelineSearchResultsActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
