/*
 * Provides DailyAggregationConverter, which needs no dependencies. One shared factory object, held
 * in InstanceHolder, creates a new converter on every get call.
 */
package com.meltarix.portal.android.onlinestorage.search.stabletimeline.pagedlist;

import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.DailyAggregationConverter;

import dagger.internal.Factory;

public final class DailyAggregationConverter_Factory implements Factory<DailyAggregationConverter> {
  @Override
  public DailyAggregationConverter get() {
    return newInstance();
  }

  public static DailyAggregationConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DailyAggregationConverter newInstance() {
    return new DailyAggregationConverter();
  }

  /**
   * The holder class is initialised only when create first reads INSTANCE, and JVM class
   * initialisation makes that single instance thread-safe without locking.
   */
  private static final class InstanceHolder {
    private static final DailyAggregationConverter_Factory INSTANCE = new DailyAggregationConverter_Factory();
  }
}
