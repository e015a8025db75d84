/*
 * Builds TimelineViewModelFactoryWrapper objects for Dagger from eleven Providers, among them both
 * timeline data sources and the search event bus. The providers are stored at construction and
 * left untouched until get. get reads each provider once and forwards the values to newInstance,
 * which calls the wrapper's constructor. Nothing is cached, so every get yields a new wrapper, and
 * whether its dependencies are shared depends only on what the providers return.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineMemoryDataSource;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelinePersistedDataSource;
import com.meltarix.portal.android.onlinestorage.search.timeline.searchspotlight.TimelineSearchSpotlight;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelineViewModelFactoryWrapper_Factory implements Factory<TimelineViewModelFactoryWrapper> {
  /**
   * One final Provider field per wrapper constructor argument; none is read before get, so
   * creating this factory builds none of the dependencies.
   */
  private final Provider<ResourceRepository> resourceRepositoryProvider;

  private final Provider<CloudPclProvider> cloudPclProviderProvider;

  private final Provider<ContainerEvents> containerEventsProvider;

  private final Provider<TransferHelper> transferHelperProvider;

  private final Provider<TimelineSearchEventBus> timelineSearchEventBusProvider;

  /**
   * The two data-source providers are read together in every get, so each new wrapper receives one
   * persisted and one memory data source, whichever objects those providers return.
   */
  private final Provider<TimelinePersistedDataSource> timelinePersistedDataSourceProvider;

  private final Provider<TimelineMemoryDataSource> timelineMemoryDataSourceProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<TimelineSearchSpotlight> timelineSearchSpotlightProvider;

  private final Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

  /**
   * Stores the providers without calling them or checking them for null; a null provider only
   * fails later, with a NullPointerException, when get dereferences it.
   */
  public TimelineViewModelFactoryWrapper_Factory(Provider<ResourceRepository> resourceRepositoryProvider, Provider<CloudPclProvider> cloudPclProviderProvider, Provider<ContainerEvents> containerEventsProvider, Provider<TransferHelper> transferHelperProvider, Provider<TimelineSearchEventBus> timelineSearchEventBusProvider, Provider<TimelinePersistedDataSource> timelinePersistedDataSourceProvider, Provider<TimelineMemoryDataSource> timelineMemoryDataSourceProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<UserInfoRepository> userInfoRepositoryProvider, Provider<TimelineSearchSpotlight> timelineSearchSpotlightProvider, Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider) {
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.cloudPclProviderProvider = cloudPclProviderProvider;
    this.containerEventsProvider = containerEventsProvider;
    this.transferHelperProvider = transferHelperProvider;
    this.timelineSearchEventBusProvider = timelineSearchEventBusProvider;
    this.timelinePersistedDataSourceProvider = timelinePersistedDataSourceProvider;
    this.timelineMemoryDataSourceProvider = timelineMemoryDataSourceProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.timelineSearchSpotlightProvider = timelineSearchSpotlightProvider;
    this.resourceOpenerDeciderProvider = resourceOpenerDeciderProvider;
  }

  /**
   * Calls every provider's get exactly once, in parameter order, then builds the wrapper. If the
   * providers return new objects, two calls give two wrappers with separate dependencies; if one
   * provider throws, the later providers are not called and no wrapper is made.
   */
  @Override
  public TimelineViewModelFactoryWrapper get() {
    return newInstance(resourceRepositoryProvider.get(), cloudPclProviderProvider.get(), containerEventsProvider.get(), transferHelperProvider.get(), timelineSearchEventBusProvider.get(), timelinePersistedDataSourceProvider.get(), timelineMemoryDataSourceProvider.get(), onlineStorageAccountManagerProvider.get(), userInfoRepositoryProvider.get(), timelineSearchSpotlightProvider.get(), resourceOpenerDeciderProvider.get());
  }

  /**
   * Unlike the no-argument factories, which return one shared instance, this makes a new factory
   * on every call, since each instance holds its own providers.
   */
  public static TimelineViewModelFactoryWrapper_Factory create(Provider<ResourceRepository> resourceRepositoryProvider, Provider<CloudPclProvider> cloudPclProviderProvider, Provider<ContainerEvents> containerEventsProvider, Provider<TransferHelper> transferHelperProvider, Provider<TimelineSearchEventBus> timelineSearchEventBusProvider, Provider<TimelinePersistedDataSource> timelinePersistedDataSourceProvider, Provider<TimelineMemoryDataSource> timelineMemoryDataSourceProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<UserInfoRepository> userInfoRepositoryProvider, Provider<TimelineSearchSpotlight> timelineSearchSpotlightProvider, Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider) {
    return new TimelineViewModelFactoryWrapper_Factory(resourceRepositoryProvider, cloudPclProviderProvider, containerEventsProvider, transferHelperProvider, timelineSearchEventBusProvider, timelinePersistedDataSourceProvider, timelineMemoryDataSourceProvider, onlineStorageAccountManagerProvider, userInfoRepositoryProvider, timelineSearchSpotlightProvider, resourceOpenerDeciderProvider);
  }

  /**
   * Calls no provider, so it can build a wrapper from ready-made objects; the arguments pass
   * straight through by position, so their order here must match the wrapper constructor's
   * parameter order.
   */
  public static TimelineViewModelFactoryWrapper newInstance(ResourceRepository resourceRepository, CloudPclProvider cloudPclProvider, ContainerEvents containerEvents, TransferHelper transferHelper, TimelineSearchEventBus timelineSearchEventBus, TimelinePersistedDataSource timelinePersistedDataSource, TimelineMemoryDataSource timelineMemoryDataSource, OnlineStorageAccountManager onlineStorageAccountManager, UserInfoRepository userInfoRepository, TimelineSearchSpotlight timelineSearchSpotlight, ResourceOpenerDecider resourceOpenerDecider) {
    return new TimelineViewModelFactoryWrapper(resourceRepository, cloudPclProvider, containerEvents, transferHelper, timelineSearchEventBus, timelinePersistedDataSource, timelineMemoryDataSource, onlineStorageAccountManager, userInfoRepository, timelineSearchSpotlight, resourceOpenerDecider);
  }
}
