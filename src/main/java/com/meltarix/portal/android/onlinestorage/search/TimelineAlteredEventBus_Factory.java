/*
 * Supplies TimelineAlteredEventBus instances to dagger: each get or newInstance call builds a new
 * bus, while create always returns one shared factory.
 */
package com.meltarix.portal.android.onlinestorage.search;

import dagger.internal.Factory;

public final class TimelineAlteredEventBus_Factory implements Factory<TimelineAlteredEventBus> {
  @Override
  public TimelineAlteredEventBus get() {
    return newInstance();
  }

  public static TimelineAlteredEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimelineAlteredEventBus newInstance() {
    return new TimelineAlteredEventBus();
  }

  /**
   * The JVM builds this holder on the first create call, so the single factory needs no locking.
   */
  private static final class InstanceHolder {
    private static final TimelineAlteredEventBus_Factory INSTANCE = new TimelineAlteredEventBus_Factory();
  }
}
