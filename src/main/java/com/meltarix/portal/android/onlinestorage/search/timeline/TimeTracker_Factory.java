/*
 * Creates a new TimeTracker on every get call from the CurrentTime its provider returns. create
 * wraps a provider in a new factory, and newInstance builds a tracker without providers.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeTracker_Factory implements Factory<TimeTracker> {
  private final Provider<CurrentTime> currentTimeProvider;

  public TimeTracker_Factory(Provider<CurrentTime> currentTimeProvider) {
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public TimeTracker get() {
    return newInstance(currentTimeProvider.get());
  }

  public static TimeTracker_Factory create(Provider<CurrentTime> currentTimeProvider) {
    return new TimeTracker_Factory(currentTimeProvider);
  }

  public static TimeTracker newInstance(CurrentTime currentTime) {
    return new TimeTracker(currentTime);
  }
}
