/*
 * Creates TimelineDataSource objects for Dagger from providers of the search repository,
 * DailyAggregationConverter and TimelineInconsistencyMonitoring. create or the constructor stores
 * the providers. get resolves all three and calls newInstance, which passes the values to the
 * constructor in order. Every get call yields a new TimelineDataSource, so any sharing must come
 * from how the binding is scoped.
 */
package com.meltarix.portal.android.onlinestorage.search.stabletimeline.pagedlist;

import com.meltarix.portal.android.onlinestorage.monitoring.categories.timelineinconsistency.TimelineInconsistencyMonitoring;
import com.meltarix.portal.android.onlinestorage.search.SearchRepository;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.DailyAggregationConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelineDataSource_Factory implements Factory<TimelineDataSource> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<DailyAggregationConverter> dailyAggregationConverterProvider;

  private final Provider<TimelineInconsistencyMonitoring> timelineInconsistencyMonitoringProvider;

  public TimelineDataSource_Factory(Provider<SearchRepository> searchRepositoryProvider, Provider<DailyAggregationConverter> dailyAggregationConverterProvider, Provider<TimelineInconsistencyMonitoring> timelineInconsistencyMonitoringProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.dailyAggregationConverterProvider = dailyAggregationConverterProvider;
    this.timelineInconsistencyMonitoringProvider = timelineInconsistencyMonitoringProvider;
  }

  /**
   * Each call builds a new data source, and with it a new inner paged source. Two callers of get
   * therefore never share loading or legend state unless the component caches the result.
   */
  @Override
  public TimelineDataSource get() {
    return newInstance(searchRepositoryProvider.get(), dailyAggregationConverterProvider.get(), timelineInconsistencyMonitoringProvider.get());
  }

  public static TimelineDataSource_Factory create(Provider<SearchRepository> searchRepositoryProvider, Provider<DailyAggregationConverter> dailyAggregationConverterProvider, Provider<TimelineInconsistencyMonitoring> timelineInconsistencyMonitoringProvider) {
    return new TimelineDataSource_Factory(searchRepositoryProvider, dailyAggregationConverterProvider, timelineInconsistencyMonitoringProvider);
  }

  /**
   * Builds a data source from ready values; the three parameters go to the constructor in the same
   * order.
   */
  public static TimelineDataSource newInstance(SearchRepository searchRepository, DailyAggregationConverter dailyAggregationConverter, TimelineInconsistencyMonitoring timelineInconsistencyMonitoring) {
    return new TimelineDataSource(searchRepository, dailyAggregationConverter, timelineInconsistencyMonitoring);
  }
}
