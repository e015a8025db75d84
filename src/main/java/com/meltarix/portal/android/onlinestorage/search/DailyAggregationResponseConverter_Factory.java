/*
 * Dagger factory for a class with no dependencies: get() builds a new converter on every call,
 * while create() always returns the same factory object.
 */
package com.meltarix.portal.android.onlinestorage.search;

import dagger.internal.Factory;

public final class DailyAggregationResponseConverter_Factory implements Factory<DailyAggregationResponseConverter> {
  @Override
  public DailyAggregationResponseConverter get() {
    return newInstance();
  }

  public static DailyAggregationResponseConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DailyAggregationResponseConverter newInstance() {
    return new DailyAggregationResponseConverter();
  }

  /**
   * The holder class defers creating the shared factory until create() first runs, relying on the
   * JVM initializing a class on first use.
   */
  private static final class InstanceHolder {
    private static final DailyAggregationResponseConverter_Factory INSTANCE = new DailyAggregationResponseConverter_Factory();
  }
}
