/*
 * Lets Dagger build TimelineInconsistencyMonitoring objects from four providers. The factory
 * stores the providers and calls none of them until get. Each get asks all four once, in
 * constructor order, and passes the values to newInstance. Every call therefore returns a new
 * monitoring object, whose dependencies are new or shared depending on each provider.
 */
package com.meltarix.portal.android.onlinestorage.monitoring.categories.timelineinconsistency;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogStore;
import com.meltarix.portal.android.onlinestorage.monitoring.context.MonitoringContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelineInconsistencyMonitoring_Factory implements Factory<TimelineInconsistencyMonitoring> {
  private final Provider<Context> contextProvider;

  private final Provider<MonitoringContextProvider> monitoringContextProviderProvider;

  private final Provider<MonitoringConfig> monitoringConfigProvider;

  private final Provider<MonitoringLogStore> monitoringLogStoreProvider;

  public TimelineInconsistencyMonitoring_Factory(Provider<Context> contextProvider, Provider<MonitoringContextProvider> monitoringContextProviderProvider, Provider<MonitoringConfig> monitoringConfigProvider, Provider<MonitoringLogStore> monitoringLogStoreProvider) {
    this.contextProvider = contextProvider;
    this.monitoringContextProviderProvider = monitoringContextProviderProvider;
    this.monitoringConfigProvider = monitoringConfigProvider;
    this.monitoringLogStoreProvider = monitoringLogStoreProvider;
  }

  @Override
  public TimelineInconsistencyMonitoring get() {
    // Arguments go in the constructor's order: context, context provider, config, log store. A
    // provider that throws ends the call before any object is built.
    return newInstance(contextProvider.get(), monitoringContextProviderProvider.get(), monitoringConfigProvider.get(), monitoringLogStoreProvider.get());
  }

  /**
   * Returns a new factory on each call; nothing is cached here.
   */
  public static TimelineInconsistencyMonitoring_Factory create(Provider<Context> contextProvider, Provider<MonitoringContextProvider> monitoringContextProviderProvider, Provider<MonitoringConfig> monitoringConfigProvider, Provider<MonitoringLogStore> monitoringLogStoreProvider) {
    return new TimelineInconsistencyMonitoring_Factory(contextProvider, monitoringContextProviderProvider, monitoringConfigProvider, monitoringLogStoreProvider);
  }

  /**
   * Static, so a caller that already holds the four values can build the object without any
   * provider.
   */
  public static TimelineInconsistencyMonitoring newInstance(Context context, MonitoringContextProvider monitoringContextProvider, MonitoringConfig monitoringConfig, MonitoringLogStore monitoringLogStore) {
    return new TimelineInconsistencyMonitoring(context, monitoringContextProvider, monitoringConfig, monitoringLogStore);
  }
}
