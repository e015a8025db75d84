/*
 * Builds DownloadUrlRepository objects for injection from three providers. The constructor or
 * create() keeps the providers. get() asks each provider for its current object and passes the
 * results to newInstance(), which makes a new repository every time. newInstance() can also be
 * called directly with objects that are already built.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadUrlRepository_Factory implements Factory<DownloadUrlRepository> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider;

  private final Provider<ExternalShareContextProvider> externalShareContextProviderProvider;

  public DownloadUrlRepository_Factory(Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider, Provider<ExternalShareContextProvider> externalShareContextProviderProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.externalShareNetworkRequestProvider = externalShareNetworkRequestProvider;
    this.externalShareContextProviderProvider = externalShareContextProviderProvider;
  }

  @Override
  public DownloadUrlRepository get() {
    // The argument order must match the repository constructor: account manager, then share
    // network request, then share context provider. Each provider is asked on every get(), so
    // nothing is cached here.
    return newInstance(onlineStorageAccountManagerProvider.get(), externalShareNetworkRequestProvider.get(), externalShareContextProviderProvider.get());
  }

  /**
   * Unlike the no-argument factories, this makes a new factory on every call, because each factory
   * holds the providers the caller passes in.
   */
  public static DownloadUrlRepository_Factory create(Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider, Provider<ExternalShareContextProvider> externalShareContextProviderProvider) {
    return new DownloadUrlRepository_Factory(onlineStorageAccountManagerProvider, externalShareNetworkRequestProvider, externalShareContextProviderProvider);
  }

  public static DownloadUrlRepository newInstance(OnlineStorageAccountManager onlineStorageAccountManager, ExternalShareNetworkRequest externalShareNetworkRequest, ExternalShareContextProvider externalShareContextProvider) {
    return new DownloadUrlRepository(onlineStorageAccountManager, externalShareNetworkRequest, externalShareContextProvider);
  }
}
