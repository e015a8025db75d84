/*
 * Injects TimelineSearchFilterFragment's view-model factory and tracker fields. The constructor or
 * the static create keeps both providers, and injectMembers asks each provider for a value on
 * every call, factory first and tracker second. It writes each value straight into the fragment's
 * field through the matching static inject method, and those methods can also be called alone to
 * set a single field.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimelineSearchFilterFragment_MembersInjector implements MembersInjector<TimelineSearchFilterFragment> {
  private final Provider<TimelineSearchFilterViewModelFactory> timelineSearchResultsViewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  public TimelineSearchFilterFragment_MembersInjector(Provider<TimelineSearchFilterViewModelFactory> timelineSearchResultsViewModelFactoryProvider, Provider<Tracker> trackerProvider) {
    this.timelineSearchResultsViewModelFactoryProvider = timelineSearchResultsViewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<TimelineSearchFilterFragment> create(Provider<TimelineSearchFilterViewModelFactory> timelineSearchResultsViewModelFactoryProvider, Provider<Tracker> trackerProvider) {
    return new TimelineSearchFilterFragment_MembersInjector(timelineSearchResultsViewModelFactoryProvider, trackerProvider);
  }

  @Override
  public void injectMembers(TimelineSearchFilterFragment instance) {
    // Calling get here, not in the constructor, puts off making dependencies until a fragment is
    // injected; a provider that builds new objects yields fresh ones for each fragment.
    injectTimelineSearchResultsViewModelFactory(instance, timelineSearchResultsViewModelFactoryProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectTimelineSearchResultsViewModelFactory(TimelineSearchFilterFragment instance, TimelineSearchFilterViewModelFactory timelineSearchResultsViewModelFactory) {
    instance.timelineSearchResultsViewModelFactory = timelineSearchResultsViewModelFactory;
  }

  public static void injectTracker(TimelineSearchFilterFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
