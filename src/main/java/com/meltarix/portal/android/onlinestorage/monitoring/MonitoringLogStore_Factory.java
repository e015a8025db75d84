/*
 * Lets Dagger build MonitoringLogStore objects from a Provider of Context. Each get asks the
 * provider for a context and returns a new store through newInstance. create makes a new factory
 * on every call and keeps no shared instance.
 */
package com.meltarix.portal.android.onlinestorage.monitoring;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonitoringLogStore_Factory implements Factory<MonitoringLogStore> {
  private final Provider<Context> contextProvider;

  public MonitoringLogStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MonitoringLogStore get() {
    return newInstance(contextProvider.get());
  }

  public static MonitoringLogStore_Factory create(Provider<Context> contextProvider) {
    return new MonitoringLogStore_Factory(contextProvider);
  }

  public static MonitoringLogStore newInstance(Context context) {
    return new MonitoringLogStore(context);
  }
}
