/*
 * Dagger factory for TimelinePersistedDataSource, combining six providers: the search repository,
 * the daily aggregation converter, a converter from timeline store items to timeline items, the
 * timeline store provider, a loading-time tracker and the network response inconsistency detector.
 * The constructor only stores the providers. get calls each once, in that order, and passes the
 * values to newInstance, which runs the data source's constructor. No result is cached, so each
 * get makes a fresh data source.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist;

import com.meltarix.portal.android.onlinestorage.search.SearchRepository;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeLineLoadingTimeTracker;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.NetworkResponseInconsistencyDetector;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelinePersistedDataSource_Factory implements Factory<TimelinePersistedDataSource> {
  /**
   * Shares its search repository, converter and detector types with the memory data source
   * factory, but each factory reads them from its own provider.
   */
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<DailyAggregationConverter> dailyAggregationConverterProvider;

  private final Provider<TimelineStoreItemToTimelineItemConverter> timelineStoreItemToTimelineItemConverterProvider;

  /**
   * A Provider of a TimelineStoreProvider, so get passes the data source a TimelineStoreProvider
   * object rather than anything that object produces.
   */
  private final Provider<TimelineStoreProvider> timelineStoreProviderProvider;

  private final Provider<TimeLineLoadingTimeTracker> timeLineLoadingTimeTrackerProvider;

  private final Provider<NetworkResponseInconsistencyDetector> networkResponseInconsistencyDetectorProvider;

  /**
   * Stores the providers unchecked; a null one surfaces only as a NullPointerException when get
   * dereferences it.
   */
  public TimelinePersistedDataSource_Factory(Provider<SearchRepository> searchRepositoryProvider, Provider<DailyAggregationConverter> dailyAggregationConverterProvider, Provider<TimelineStoreItemToTimelineItemConverter> timelineStoreItemToTimelineItemConverterProvider, Provider<TimelineStoreProvider> timelineStoreProviderProvider, Provider<TimeLineLoadingTimeTracker> timeLineLoadingTimeTrackerProvider, Provider<NetworkResponseInconsistencyDetector> networkResponseInconsistencyDetectorProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.dailyAggregationConverterProvider = dailyAggregationConverterProvider;
    this.timelineStoreItemToTimelineItemConverterProvider = timelineStoreItemToTimelineItemConverterProvider;
    this.timelineStoreProviderProvider = timelineStoreProviderProvider;
    this.timeLineLoadingTimeTrackerProvider = timeLineLoadingTimeTrackerProvider;
    this.networkResponseInconsistencyDetectorProvider = networkResponseInconsistencyDetectorProvider;
  }

  /**
   * Evaluates all six provider calls left to right before the constructor runs, so an exception
   * from any of them stops the build and leaves no partly made data source.
   */
  @Override
  public TimelinePersistedDataSource get() {
    return newInstance(searchRepositoryProvider.get(), dailyAggregationConverterProvider.get(), timelineStoreItemToTimelineItemConverterProvider.get(), timelineStoreProviderProvider.get(), timeLineLoadingTimeTrackerProvider.get(), networkResponseInconsistencyDetectorProvider.get());
  }

  /**
   * Returns a new factory on each call, as each one keeps its own providers.
   */
  public static TimelinePersistedDataSource_Factory create(Provider<SearchRepository> searchRepositoryProvider, Provider<DailyAggregationConverter> dailyAggregationConverterProvider, Provider<TimelineStoreItemToTimelineItemConverter> timelineStoreItemToTimelineItemConverterProvider, Provider<TimelineStoreProvider> timelineStoreProviderProvider, Provider<TimeLineLoadingTimeTracker> timeLineLoadingTimeTrackerProvider, Provider<NetworkResponseInconsistencyDetector> networkResponseInconsistencyDetectorProvider) {
    return new TimelinePersistedDataSource_Factory(searchRepositoryProvider, dailyAggregationConverterProvider, timelineStoreItemToTimelineItemConverterProvider, timelineStoreProviderProvider, timeLineLoadingTimeTrackerProvider, networkResponseInconsistencyDetectorProvider);
  }

  /**
   * Order here puts the search repository first and the inconsistency detector last, the reverse
   * placement of the memory data source factory; keep it aligned with this constructor when either
   * changes.
   */
  public static TimelinePersistedDataSource newInstance(SearchRepository searchRepository, DailyAggregationConverter dailyAggregationConverter, TimelineStoreItemToTimelineItemConverter timelineStoreItemToTimelineItemConverter, TimelineStoreProvider timelineStoreProvider, TimeLineLoadingTimeTracker timeLineLoadingTimeTracker, NetworkResponseInconsistencyDetector networkResponseInconsistencyDetector) {
    return new TimelinePersistedDataSource(searchRepository, dailyAggregationConverter, timelineStoreItemToTimelineItemConverter, timelineStoreProvider, timeLineLoadingTimeTracker, networkResponseInconsistencyDetector);
  }
}
