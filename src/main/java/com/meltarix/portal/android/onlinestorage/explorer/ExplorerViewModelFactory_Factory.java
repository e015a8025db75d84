/*
 * Builds ExplorerViewModelFactory objects from twelve javax.inject Providers. create or the
 * constructor stores the providers. get() resolves all twelve of them and hands the values to
 * newInstance, which passes them in order to the ExplorerViewModelFactory constructor. Callers
 * that already hold the dependency objects can call newInstance directly and skip the providers.
 */
package com.meltarix.portal.android.onlinestorage.explorer;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceListPclHelper;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExplorerViewModelFactory_Factory implements Factory<ExplorerViewModelFactory> {
  /**
   * The twelve provider fields are final and match newInstance's parameters one for one.
   * pclProviderHelperProvider supplies a ResourceListPclHelper, which is passed as newInstance's
   * last argument.
   */
  private final Provider<ExplorerRepository> explorerRepositoryProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<ContainerEvents> containerEventsProvider;

  private final Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider;

  private final Provider<FolderContentStateMachine> folderContentStateMachineProvider;

  private final Provider<ResourceRepository> resourceRepositoryProvider;

  private final Provider<TransferHelper> transferHelperProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

  private final Provider<ResourceListPclHelper> pclProviderHelperProvider;

  /**
   * Only stores the twelve providers and calls none of them, so building this factory does not
   * create any dependency yet. A missing binding shows up only when get() is called.
   */
  public ExplorerViewModelFactory_Factory(Provider<ExplorerRepository> explorerRepositoryProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ContainerEvents> containerEventsProvider,
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<FolderContentStateMachine> folderContentStateMachineProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<TransferHelper> transferHelperProvider,
      Provider<AndroidPermissions> androidPermissionsProvider, Provider<Tracker> trackerProvider,
      Provider<Context> contextProvider,
      Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider,
      Provider<ResourceListPclHelper> pclProviderHelperProvider) {
    this.explorerRepositoryProvider = explorerRepositoryProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.containerEventsProvider = containerEventsProvider;
    this.devicePerformanceIndicatorProvider = devicePerformanceIndicatorProvider;
    this.folderContentStateMachineProvider = folderContentStateMachineProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.transferHelperProvider = transferHelperProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.trackerProvider = trackerProvider;
    this.contextProvider = contextProvider;
    this.resourceOpenerDeciderProvider = resourceOpenerDeciderProvider;
    this.pclProviderHelperProvider = pclProviderHelperProvider;
  }

  /**
   * Each call uses new, so it returns a separate ExplorerViewModelFactory each time. It also calls
   * get() on every provider, so any dependency whose provider is unscoped is created again as
   * well. The providers are called left to right in the order written. If one throws, the ones
   * after it are not called and nothing is constructed.
   */
  @Override
  public ExplorerViewModelFactory get() {
    return newInstance(explorerRepositoryProvider.get(), onlineStorageAccountManagerProvider.get(), containerEventsProvider.get(), devicePerformanceIndicatorProvider.get(), folderContentStateMachineProvider.get(), resourceRepositoryProvider.get(), transferHelperProvider.get(), androidPermissionsProvider.get(), trackerProvider.get(), contextProvider.get(), resourceOpenerDeciderProvider.get(), pclProviderHelperProvider.get());
  }

  /**
   * Does the same as the constructor with the same twelve parameters in the same order. It is the
   * entry point for code that wants a Factory without calling the constructor itself.
   */
  public static ExplorerViewModelFactory_Factory create(
      Provider<ExplorerRepository> explorerRepositoryProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ContainerEvents> containerEventsProvider,
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<FolderContentStateMachine> folderContentStateMachineProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<TransferHelper> transferHelperProvider,
      Provider<AndroidPermissions> androidPermissionsProvider, Provider<Tracker> trackerProvider,
      Provider<Context> contextProvider,
      Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider,
      Provider<ResourceListPclHelper> pclProviderHelperProvider) {
    return new ExplorerViewModelFactory_Factory(
        explorerRepositoryProvider, onlineStorageAccountManagerProvider, containerEventsProvider, devicePerformanceIndicatorProvider, folderContentStateMachineProvider, resourceRepositoryProvider, transferHelperProvider, androidPermissionsProvider, trackerProvider, contextProvider, resourceOpenerDeciderProvider, pclProviderHelperProvider);
  }

  /**
   * Takes resolved objects rather than providers, so it involves no lookup and simply forwards its
   * arguments. The parameter order here must match both the order of get()'s provider calls and
   * the ExplorerViewModelFactory constructor.
   */
  public static ExplorerViewModelFactory newInstance(ExplorerRepository explorerRepository,
      OnlineStorageAccountManager onlineStorageAccountManager, ContainerEvents containerEvents,
      DevicePerformanceIndicator devicePerformanceIndicator,
      FolderContentStateMachine folderContentStateMachine,
      ResourceRepository resourceRepository, TransferHelper transferHelper,
      AndroidPermissions androidPermissions, Tracker tracker, Context context,
      ResourceOpenerDecider resourceOpenerDecider, ResourceListPclHelper pclProviderHelper) {
    // The arguments are passed by position. Because all twelve parameter types are different, a
    // swapped pair would only compile if the constructor accepted both types in both slots. Keep
    // the order the same as the constructor's when either side changes.
    return new ExplorerViewModelFactory(explorerRepository, onlineStorageAccountManager, containerEvents, devicePerformanceIndicator, folderContentStateMachine, resourceRepository, transferHelper, androidPermissions, tracker, context, resourceOpenerDecider, pclProviderHelper);
  }
}
