/*
 * Dagger factory for SearchRepository, which searches by name and pages the timeline for the
 * selected account. It holds providers for the account manager and the daily aggregation
 * converter; each get() reads both and constructs a new repository, and create() just wraps the
 * providers in a factory.
 */
package com.meltarix.portal.android.onlinestorage.search;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<DailyAggregationResponseConverter> dailyAggregationResponseConverterProvider;

  public SearchRepository_Factory(Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<DailyAggregationResponseConverter> dailyAggregationResponseConverterProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.dailyAggregationResponseConverterProvider = dailyAggregationResponseConverterProvider;
  }

  @Override
  public SearchRepository get() {
    // No repository is cached; every call returns a new one built from the values the providers
    // give at that moment.
    return newInstance(onlineStorageAccountManagerProvider.get(), dailyAggregationResponseConverterProvider.get());
  }

  public static SearchRepository_Factory create(Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<DailyAggregationResponseConverter> dailyAggregationResponseConverterProvider) {
    return new SearchRepository_Factory(onlineStorageAccountManagerProvider, dailyAggregationResponseConverterProvider);
  }

  /**
   * Takes ready dependencies, so a repository can be built without any provider.
   */
  public static SearchRepository newInstance(OnlineStorageAccountManager onlineStorageAccountManager, DailyAggregationResponseConverter dailyAggregationResponseConverter) {
    return new SearchRepository(onlineStorageAccountManager, dailyAggregationResponseConverter);
  }
}
