/*
 * Dagger factory for TimelineStoreProvider, which needs a Context, an OnlineStorageAccountManager
 * and a TimelineItemDatabaseProvider. create keeps one Provider per dependency. get asks all three
 * in constructor order and hands the values to newInstance, which builds a new
 * TimelineStoreProvider on each call.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelineStoreProvider_Factory implements Factory<TimelineStoreProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  /**
   * The name repeats Provider because the dependency's own type name already ends in Provider.
   */
  private final Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProviderProvider;

  public TimelineStoreProvider_Factory(Provider<Context> contextProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProviderProvider) {
    this.contextProvider = contextProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.timelineItemDatabaseProviderProvider = timelineItemDatabaseProviderProvider;
  }

  @Override
  public TimelineStoreProvider get() {
    // The three Providers are asked at each get, not once, so whether the dependencies are shared
    // between results depends on the Providers.
    return newInstance(contextProvider.get(), onlineStorageAccountManagerProvider.get(), timelineItemDatabaseProviderProvider.get());
  }

  public static TimelineStoreProvider_Factory create(Provider<Context> contextProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProviderProvider) {
    return new TimelineStoreProvider_Factory(contextProvider, onlineStorageAccountManagerProvider, timelineItemDatabaseProviderProvider);
  }

  public static TimelineStoreProvider newInstance(Context context, OnlineStorageAccountManager onlineStorageAccountManager, TimelineItemDatabaseProvider timelineItemDatabaseProvider) {
    return new TimelineStoreProvider(context, onlineStorageAccountManager, timelineItemDatabaseProvider);
  }
}
