/*
 * Dependency-free Dagger factory: the single factory object lives in a holder class that the JVM
 * initializes on the first create() call, yet get() still constructs a new converter every time.
 */
package com.meltarix.portal.android.onlinestorage.search;

import dagger.internal.Factory;

public final class EventBusToRxJavaConverter_Factory implements Factory<EventBusToRxJavaConverter> {
  @Override
  public EventBusToRxJavaConverter get() {
    return newInstance();
  }

  public static EventBusToRxJavaConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventBusToRxJavaConverter newInstance() {
    return new EventBusToRxJavaConverter();
  }

  private static final class InstanceHolder {
    private static final EventBusToRxJavaConverter_Factory INSTANCE = new EventBusToRxJavaConverter_Factory();
  }
}
