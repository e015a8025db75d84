/*
 * Lets Dagger obtain TimelineSearchEventBus objects; create hands out one shared factory, yet get
 * and newInstance construct a new bus on every call.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import dagger.internal.Factory;

public final class TimelineSearchEventBus_Factory implements Factory<TimelineSearchEventBus> {
  @Override
  public TimelineSearchEventBus get() {
    return newInstance();
  }

  public static TimelineSearchEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimelineSearchEventBus newInstance() {
    return new TimelineSearchEventBus();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE once, on the first call to create, and does so
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final TimelineSearchEventBus_Factory INSTANCE = new TimelineSearchEventBus_Factory();
  }
}
