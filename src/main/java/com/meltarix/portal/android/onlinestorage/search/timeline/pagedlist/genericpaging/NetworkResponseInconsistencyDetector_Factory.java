/*
 * Dagger factory that builds a NetworkResponseInconsistencyDetector around a
 * TimelineInconsistencyMonitoring. create stores the Provider. Each get call asks the Provider for
 * a monitoring object and passes it to newInstance, which builds a new detector. newInstance can
 * also be called directly with a monitoring object.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging;

import com.meltarix.portal.android.onlinestorage.monitoring.categories.timelineinconsistency.TimelineInconsistencyMonitoring;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkResponseInconsistencyDetector_Factory implements Factory<NetworkResponseInconsistencyDetector> {
  private final Provider<TimelineInconsistencyMonitoring> timelineInconsistencyMonitoringProvider;

  public NetworkResponseInconsistencyDetector_Factory(Provider<TimelineInconsistencyMonitoring> timelineInconsistencyMonitoringProvider) {
    this.timelineInconsistencyMonitoringProvider = timelineInconsistencyMonitoringProvider;
  }

  @Override
  public NetworkResponseInconsistencyDetector get() {
    // The Provider is asked at each get, not when the factory is built.
    return newInstance(timelineInconsistencyMonitoringProvider.get());
  }

  public static NetworkResponseInconsistencyDetector_Factory create(Provider<TimelineInconsistencyMonitoring> timelineInconsistencyMonitoringProvider) {
    return new NetworkResponseInconsistencyDetector_Factory(timelineInconsistencyMonitoringProvider);
  }

  public static NetworkResponseInconsistencyDetector newInstance(TimelineInconsistencyMonitoring timelineInconsistencyMonitoring) {
    return new NetworkResponseInconsistencyDetector(timelineInconsistencyMonitoring);
  }
}
