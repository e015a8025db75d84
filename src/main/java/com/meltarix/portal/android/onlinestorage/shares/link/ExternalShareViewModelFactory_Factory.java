/*
 * Supplies ExternalShareViewModelFactory instances to the Dagger graph. The constructor keeps one
 * javax.inject Provider per dependency of the view-model factory. get resolves all nine and passes
 * them to newInstance, which calls the factory's constructor. create builds this object from the
 * providers, and newInstance can be called directly when the arguments are already at hand.
 * Nothing is cached here, so any sharing of the result is up to whatever wraps this factory.
 */
package com.meltarix.portal.android.onlinestorage.shares.link;

import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus;
import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepository;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalShareViewModelFactory_Factory implements Factory<ExternalShareViewModelFactory> {
  /**
   * Each field holds an unresolved provider, so no dependency is created until get asks for it.
   */
  private final Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider;

  private final Provider<TransferHelper> transferHelperProvider;

  private final Provider<ExternalShareContextProvider> externalShareContextProviderProvider;

  private final Provider<ResourceListSorter> resourceListSorterProvider;

  private final Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider;

  private final Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;

  private final Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

  private final Provider<ConnectedSharesRepository> connectedSharesRepositoryProvider;

  private final Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

  public ExternalShareViewModelFactory_Factory(Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider, Provider<TransferHelper> transferHelperProvider, Provider<ExternalShareContextProvider> externalShareContextProviderProvider, Provider<ResourceListSorter> resourceListSorterProvider, Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider, Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider, Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider, Provider<ConnectedSharesRepository> connectedSharesRepositoryProvider, Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider) {
    this.externalShareNetworkRequestProvider = externalShareNetworkRequestProvider;
    this.transferHelperProvider = transferHelperProvider;
    this.externalShareContextProviderProvider = externalShareContextProviderProvider;
    this.resourceListSorterProvider = resourceListSorterProvider;
    this.externalShareAlteredEventBusProvider = externalShareAlteredEventBusProvider;
    this.resourceNameDialogEventBusProvider = resourceNameDialogEventBusProvider;
    this.confirmationDialogEventBusProvider = confirmationDialogEventBusProvider;
    this.connectedSharesRepositoryProvider = connectedSharesRepositoryProvider;
    this.resourceOpenerDeciderProvider = resourceOpenerDeciderProvider;
  }

  /**
   * Calls get on all nine providers in constructor-parameter order and returns a new
   * ExternalShareViewModelFactory on every call. If any provider throws, the exception leaves get
   * before the constructor runs, so no factory is built.
   */
  @Override
  public ExternalShareViewModelFactory get() {
    return newInstance(externalShareNetworkRequestProvider.get(), transferHelperProvider.get(), externalShareContextProviderProvider.get(), resourceListSorterProvider.get(), externalShareAlteredEventBusProvider.get(), resourceNameDialogEventBusProvider.get(), confirmationDialogEventBusProvider.get(), connectedSharesRepositoryProvider.get(), resourceOpenerDeciderProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same nine providers in the same order.
   */
  public static ExternalShareViewModelFactory_Factory create(Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider, Provider<TransferHelper> transferHelperProvider, Provider<ExternalShareContextProvider> externalShareContextProviderProvider, Provider<ResourceListSorter> resourceListSorterProvider, Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider, Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider, Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider, Provider<ConnectedSharesRepository> connectedSharesRepositoryProvider, Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider) {
    return new ExternalShareViewModelFactory_Factory(externalShareNetworkRequestProvider, transferHelperProvider, externalShareContextProviderProvider, resourceListSorterProvider, externalShareAlteredEventBusProvider, resourceNameDialogEventBusProvider, confirmationDialogEventBusProvider, connectedSharesRepositoryProvider, resourceOpenerDeciderProvider);
  }

  /**
   * Builds the view-model factory from values that are already resolved. The arguments are
   * positional, but every parameter has a distinct type, so passing them in the wrong order fails
   * to compile rather than mixing up two collaborators. A new constructor parameter on
   * ExternalShareViewModelFactory has to be added to the fields, the constructor, create, get and
   * here.
   */
  public static ExternalShareViewModelFactory newInstance(ExternalShareNetworkRequest externalShareNetworkRequest, TransferHelper transferHelper, ExternalShareContextProvider externalShareContextProvider, ResourceListSorter resourceListSorter, ExternalShareAlteredEventBus externalShareAlteredEventBus, ResourceNameDialogEventBus resourceNameDialogEventBus, ConfirmationDialogEventBus confirmationDialogEventBus, ConnectedSharesRepository connectedSharesRepository, ResourceOpenerDecider resourceOpenerDecider) {
    return new ExternalShareViewModelFactory(externalShareNetworkRequest, transferHelper, externalShareContextProvider, resourceListSorter, externalShareAlteredEventBus, resourceNameDialogEventBus, confirmationDialogEventBus, connectedSharesRepository, resourceOpenerDecider);
  }
}
