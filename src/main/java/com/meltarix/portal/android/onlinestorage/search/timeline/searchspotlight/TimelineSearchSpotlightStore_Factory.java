/*
 * Dagger factory for TimelineSearchSpotlightStore. Each get call asks the Provider for a Context
 * and builds a new store with it.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.searchspotlight;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelineSearchSpotlightStore_Factory implements Factory<TimelineSearchSpotlightStore> {
  private final Provider<Context> contextProvider;

  public TimelineSearchSpotlightStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TimelineSearchSpotlightStore get() {
    return newInstance(contextProvider.get());
  }

  public static TimelineSearchSpotlightStore_Factory create(Provider<Context> contextProvider) {
    return new TimelineSearchSpotlightStore_Factory(contextProvider);
  }

  /**
   * Each call builds a new store, but stores built from one Context read and write the same named
   * shared preferences file.
   */
  public static TimelineSearchSpotlightStore newInstance(Context context) {
    return new TimelineSearchSpotlightStore(context);
  }
}
