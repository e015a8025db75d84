/*
 * Dagger factory for TimelineItemDatabaseProvider. Each get call asks the Context Provider for a
 * context and passes it to newInstance, which builds a new provider object.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelineItemDatabaseProvider_Factory implements Factory<TimelineItemDatabaseProvider> {
  private final Provider<Context> contextProvider;

  /**
   * Only stores the Provider; no Context is requested until get runs.
   */
  public TimelineItemDatabaseProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TimelineItemDatabaseProvider get() {
    return newInstance(contextProvider.get());
  }

  public static TimelineItemDatabaseProvider_Factory create(Provider<Context> contextProvider) {
    return new TimelineItemDatabaseProvider_Factory(contextProvider);
  }

  public static TimelineItemDatabaseProvider newInstance(Context context) {
    return new TimelineItemDatabaseProvider(context);
  }
}
