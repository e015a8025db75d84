/*
 * get, create and newInstance each call a constructor, so every call to get returns a new
 * TimeProvider and nothing is shared.
 */
package com.meltarix.portal.android.mail.tracking.helper;

import dagger.internal.Factory;

/** Dagger factory for TimeProvider, which needs nothing. */
public final class TimeProvider_Factory implements Factory<TimeProvider> {
  @Override
  public TimeProvider get() {
    return newInstance();
  }

  public static TimeProvider_Factory create() {
    return new TimeProvider_Factory();
  }

  public static TimeProvider newInstance() {
    return new TimeProvider();
  }
}
