/*
 * Builds TimelineViewModelFactory instances for Dagger from eight providers: repositories,
 * CloudPclProvider, container events, the transfer helper, the timeline data source, the account
 * manager and the resource-opener decider. create or the constructor stores the providers. get
 * pulls one value from each, in constructor order, and passes them to newInstance, the only place
 * that calls the TimelineViewModelFactory constructor. The factory holds no state besides its
 * providers, so one instance can serve any number of get calls.
 */
package com.meltarix.portal.android.onlinestorage.search.stabletimeline;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.search.stabletimeline.pagedlist.TimelineDataSource;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger's Factory extends Provider, so this class can be handed wherever a
 * Provider<TimelineViewModelFactory> is expected.
 */
public final class TimelineViewModelFactory_Factory implements Factory<TimelineViewModelFactory> {
  private final Provider<ResourceRepository> resourceRepositoryProvider;

  private final Provider<CloudPclProvider> cloudPclProviderProvider;

  private final Provider<ContainerEvents> containerEventsProvider;

  private final Provider<TransferHelper> transferHelperProvider;

  private final Provider<TimelineDataSource> timelineDataSourceProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

  /**
   * Only stores the providers. Nothing is fetched until get is called, so dependencies are
   * resolved lazily.
   */
  public TimelineViewModelFactory_Factory(Provider<ResourceRepository> resourceRepositoryProvider, Provider<CloudPclProvider> cloudPclProviderProvider, Provider<ContainerEvents> containerEventsProvider, Provider<TransferHelper> transferHelperProvider, Provider<TimelineDataSource> timelineDataSourceProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<UserInfoRepository> userInfoRepositoryProvider, Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider) {
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.cloudPclProviderProvider = cloudPclProviderProvider;
    this.containerEventsProvider = containerEventsProvider;
    this.transferHelperProvider = transferHelperProvider;
    this.timelineDataSourceProvider = timelineDataSourceProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.resourceOpenerDeciderProvider = resourceOpenerDeciderProvider;
  }

  /**
   * Each call resolves all eight providers and returns a new TimelineViewModelFactory; nothing is
   * cached here. Whether two such factories share one TimelineDataSource depends on how that
   * binding is scoped.
   */
  @Override
  public TimelineViewModelFactory get() {
    return newInstance(resourceRepositoryProvider.get(), cloudPclProviderProvider.get(), containerEventsProvider.get(), transferHelperProvider.get(), timelineDataSourceProvider.get(), onlineStorageAccountManagerProvider.get(), userInfoRepositoryProvider.get(), resourceOpenerDeciderProvider.get());
  }

  /**
   * Static counterpart of the constructor, returning the concrete factory type.
   */
  public static TimelineViewModelFactory_Factory create(Provider<ResourceRepository> resourceRepositoryProvider, Provider<CloudPclProvider> cloudPclProviderProvider, Provider<ContainerEvents> containerEventsProvider, Provider<TransferHelper> transferHelperProvider, Provider<TimelineDataSource> timelineDataSourceProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<UserInfoRepository> userInfoRepositoryProvider, Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider) {
    return new TimelineViewModelFactory_Factory(resourceRepositoryProvider, cloudPclProviderProvider, containerEventsProvider, transferHelperProvider, timelineDataSourceProvider, onlineStorageAccountManagerProvider, userInfoRepositoryProvider, resourceOpenerDeciderProvider);
  }

  /**
   * Lets callers build the factory from ready values without providers. The parameter order must
   * stay in step with the TimelineViewModelFactory constructor, since the arguments are passed by
   * position.
   */
  public static TimelineViewModelFactory newInstance(ResourceRepository resourceRepository, CloudPclProvider cloudPclProvider, ContainerEvents containerEvents, TransferHelper transferHelper, TimelineDataSource timelineDataSource, OnlineStorageAccountManager onlineStorageAccountManager, UserInfoRepository userInfoRepository, ResourceOpenerDecider resourceOpenerDecider) {
    return new TimelineViewModelFactory(resourceRepository, cloudPclProvider, containerEvents, transferHelper, timelineDataSource, onlineStorageAccountManager, userInfoRepository, resourceOpenerDecider);
  }
}
