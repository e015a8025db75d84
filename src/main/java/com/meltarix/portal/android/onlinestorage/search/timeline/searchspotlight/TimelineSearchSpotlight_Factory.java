/*
 * Dagger factory for TimelineSearchSpotlight, whose four dependencies are the spotlight store, a
 * CurrentTime clock, the account manager and the user-info repository. create stores one Provider
 * for each. get asks each of them once, in constructor order, and passes the values to
 * newInstance, which builds a new TimelineSearchSpotlight. newInstance can also be called directly
 * to build one from ready objects.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.searchspotlight;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelineSearchSpotlight_Factory implements Factory<TimelineSearchSpotlight> {
  /**
   * Whether spotlights share one store depends on this Provider. Because the store keeps its time
   * in a named shared preferences file, separate stores still see the same shown-at value.
   */
  private final Provider<TimelineSearchSpotlightStore> timelineSearchSpotlightStoreProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public TimelineSearchSpotlight_Factory(Provider<TimelineSearchSpotlightStore> timelineSearchSpotlightStoreProvider, Provider<CurrentTime> currentTimeProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.timelineSearchSpotlightStoreProvider = timelineSearchSpotlightStoreProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public TimelineSearchSpotlight get() {
    // The Providers are asked here on each get, not when the factory is made.
    return newInstance(timelineSearchSpotlightStoreProvider.get(), currentTimeProvider.get(), onlineStorageAccountManagerProvider.get(), userInfoRepositoryProvider.get());
  }

  public static TimelineSearchSpotlight_Factory create(Provider<TimelineSearchSpotlightStore> timelineSearchSpotlightStoreProvider, Provider<CurrentTime> currentTimeProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new TimelineSearchSpotlight_Factory(timelineSearchSpotlightStoreProvider, currentTimeProvider, onlineStorageAccountManagerProvider, userInfoRepositoryProvider);
  }

  public static TimelineSearchSpotlight newInstance(TimelineSearchSpotlightStore timelineSearchSpotlightStore, CurrentTime currentTime, OnlineStorageAccountManager onlineStorageAccountManager, UserInfoRepository userInfoRepository) {
    return new TimelineSearchSpotlight(timelineSearchSpotlightStore, currentTime, onlineStorageAccountManager, userInfoRepository);
  }
}
