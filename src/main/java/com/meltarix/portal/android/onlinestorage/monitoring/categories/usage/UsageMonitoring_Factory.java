/*
 * Supplies UsageMonitoring objects to a Dagger graph from four providers: context, monitoring
 * context provider, monitoring config and monitoring log store. Building the factory resolves
 * nothing. get() asks every provider for a value at call time and passes the four results to
 * newInstance, which runs the constructor, so each get() call makes a new UsageMonitoring. create
 * is the static way a component builds this factory, and newInstance serves callers that already
 * hold all four values.
 */
package com.meltarix.portal.android.onlinestorage.monitoring.categories.usage;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogStore;
import com.meltarix.portal.android.onlinestorage.monitoring.context.MonitoringContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsageMonitoring_Factory implements Factory<UsageMonitoring> {
  private final Provider<Context> contextProvider;

  private final Provider<MonitoringContextProvider> monitoringContextProviderProvider;

  private final Provider<MonitoringConfig> monitoringConfigProvider;

  private final Provider<MonitoringLogStore> monitoringLogStoreProvider;

  public UsageMonitoring_Factory(Provider<Context> contextProvider, Provider<MonitoringContextProvider> monitoringContextProviderProvider, Provider<MonitoringConfig> monitoringConfigProvider, Provider<MonitoringLogStore> monitoringLogStoreProvider) {
    this.contextProvider = contextProvider;
    this.monitoringContextProviderProvider = monitoringContextProviderProvider;
    this.monitoringConfigProvider = monitoringConfigProvider;
    this.monitoringLogStoreProvider = monitoringLogStoreProvider;
  }

  @Override
  public UsageMonitoring get() {
    // Providers are queried in constructor-parameter order. If one throws, the providers after it
    // are not asked and no object is created.
    return newInstance(contextProvider.get(), monitoringContextProviderProvider.get(), monitoringConfigProvider.get(), monitoringLogStoreProvider.get());
  }

  public static UsageMonitoring_Factory create(Provider<Context> contextProvider, Provider<MonitoringContextProvider> monitoringContextProviderProvider, Provider<MonitoringConfig> monitoringConfigProvider, Provider<MonitoringLogStore> monitoringLogStoreProvider) {
    return new UsageMonitoring_Factory(contextProvider, monitoringContextProviderProvider, monitoringConfigProvider, monitoringLogStoreProvider);
  }

  public static UsageMonitoring newInstance(Context context, MonitoringContextProvider monitoringContextProvider, MonitoringConfig monitoringConfig, MonitoringLogStore monitoringLogStore) {
    return new UsageMonitoring(context, monitoringContextProvider, monitoringConfig, monitoringLogStore);
  }
}
