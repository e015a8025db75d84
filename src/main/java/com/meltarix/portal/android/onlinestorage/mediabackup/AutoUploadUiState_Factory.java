/*
 * Dagger factory for AutoUploadUiState. It stores five providers, and each get() asks them in this
 * order: store, manager, transfer queue helper, account manager, container events. It then hands
 * the values to newInstance(), the only place that calls the constructor. Because
 * AutoUploadManager also comes from a provider, building a UI state can build a manager as well if
 * that provider creates one on demand.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoUploadUiState_Factory implements Factory<AutoUploadUiState> {
  private final Provider<AutoUploadStore> autoUploadStoreProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<ContainerEvents> containerEventsProvider;

  /**
   * Only stores the providers; no dependency is resolved until get().
   */
  public AutoUploadUiState_Factory(Provider<AutoUploadStore> autoUploadStoreProvider, Provider<AutoUploadManager> autoUploadManagerProvider, Provider<TransferQueueHelper> transferQueueHelperProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<ContainerEvents> containerEventsProvider) {
    this.autoUploadStoreProvider = autoUploadStoreProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.containerEventsProvider = containerEventsProvider;
  }

  /**
   * Each call yields a new AutoUploadUiState. If one provider throws, the later ones are not asked
   * and no state is built.
   */
  @Override
  public AutoUploadUiState get() {
    return newInstance(autoUploadStoreProvider.get(), autoUploadManagerProvider.get(), transferQueueHelperProvider.get(), onlineStorageAccountManagerProvider.get(), containerEventsProvider.get());
  }

  public static AutoUploadUiState_Factory create(Provider<AutoUploadStore> autoUploadStoreProvider, Provider<AutoUploadManager> autoUploadManagerProvider, Provider<TransferQueueHelper> transferQueueHelperProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<ContainerEvents> containerEventsProvider) {
    return new AutoUploadUiState_Factory(autoUploadStoreProvider, autoUploadManagerProvider, transferQueueHelperProvider, onlineStorageAccountManagerProvider, containerEventsProvider);
  }

  /**
   * Builds the state from already resolved values, in the same order as the providers, without
   * going through the providers.
   */
  public static AutoUploadUiState newInstance(AutoUploadStore autoUploadStore, AutoUploadManager autoUploadManager, TransferQueueHelper transferQueueHelper, OnlineStorageAccountManager onlineStorageAccountManager, ContainerEvents containerEvents) {
    return new AutoUploadUiState(autoUploadStore, autoUploadManager, transferQueueHelper, onlineStorageAccountManager, containerEvents);
  }
}
