/*
 * Dagger factory for TimelineMemoryDataSource, built from four providers: a network response
 * inconsistency detector, the search repository, the daily aggregation converter and timeline
 * inconsistency monitoring. Providers are stored at construction and called once each, in that
 * order, per get. Nothing is cached, so each get returns a new data source, and create builds a
 * new factory per call rather than sharing one.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist;

import com.meltarix.portal.android.onlinestorage.monitoring.categories.timelineinconsistency.TimelineInconsistencyMonitoring;
import com.meltarix.portal.android.onlinestorage.search.SearchRepository;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.NetworkResponseInconsistencyDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelineMemoryDataSource_Factory implements Factory<TimelineMemoryDataSource> {
  /**
   * Each field keeps a Provider rather than a value, so the dependency is only made or looked up
   * when get runs.
   */
  private final Provider<NetworkResponseInconsistencyDetector> networkResponseInconsistencyDetectorProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<DailyAggregationConverter> dailyAggregationConverterProvider;

  private final Provider<TimelineInconsistencyMonitoring> timelineInconsistencyMonitoringProvider;

  public TimelineMemoryDataSource_Factory(Provider<NetworkResponseInconsistencyDetector> networkResponseInconsistencyDetectorProvider, Provider<SearchRepository> searchRepositoryProvider, Provider<DailyAggregationConverter> dailyAggregationConverterProvider, Provider<TimelineInconsistencyMonitoring> timelineInconsistencyMonitoringProvider) {
    this.networkResponseInconsistencyDetectorProvider = networkResponseInconsistencyDetectorProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.dailyAggregationConverterProvider = dailyAggregationConverterProvider;
    this.timelineInconsistencyMonitoringProvider = timelineInconsistencyMonitoringProvider;
  }

  /**
   * Fetches the four values left to right; if a provider throws, the ones after it are skipped and
   * no data source is built.
   */
  @Override
  public TimelineMemoryDataSource get() {
    return newInstance(networkResponseInconsistencyDetectorProvider.get(), searchRepositoryProvider.get(), dailyAggregationConverterProvider.get(), timelineInconsistencyMonitoringProvider.get());
  }

  public static TimelineMemoryDataSource_Factory create(Provider<NetworkResponseInconsistencyDetector> networkResponseInconsistencyDetectorProvider, Provider<SearchRepository> searchRepositoryProvider, Provider<DailyAggregationConverter> dailyAggregationConverterProvider, Provider<TimelineInconsistencyMonitoring> timelineInconsistencyMonitoringProvider) {
    return new TimelineMemoryDataSource_Factory(networkResponseInconsistencyDetectorProvider, searchRepositoryProvider, dailyAggregationConverterProvider, timelineInconsistencyMonitoringProvider);
  }

  /**
   * Argument order here, detector first and monitoring last, must mirror the data source's
   * constructor; the persisted data source factory orders its shared dependencies differently, so
   * the two constructors cannot be assumed alike.
   */
  public static TimelineMemoryDataSource newInstance(NetworkResponseInconsistencyDetector networkResponseInconsistencyDetector, SearchRepository searchRepository, DailyAggregationConverter dailyAggregationConverter, TimelineInconsistencyMonitoring timelineInconsistencyMonitoring) {
    return new TimelineMemoryDataSource(networkResponseInconsistencyDetector, searchRepository, dailyAggregationConverter, timelineInconsistencyMonitoring);
  }
}
