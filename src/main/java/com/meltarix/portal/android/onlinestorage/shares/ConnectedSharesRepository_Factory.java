/*
 * Builds ConnectedSharesRepository instances for Dagger from four providers, one per constructor
 * parameter and in the same order. The providers are stored when the factory is made and asked for
 * their values only when get runs. Each get call therefore fetches the four dependencies again and
 * calls the constructor again. Whether those dependencies are the same objects each time is up to
 * the providers.
 */
package com.meltarix.portal.android.onlinestorage.shares;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectedSharesRepository_Factory implements Factory<ConnectedSharesRepository> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

  private final Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  /**
   * Stores the providers without calling them, so building the factory resolves no dependency yet.
   */
  public ConnectedSharesRepository_Factory(Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<ShareExpirityDecider> shareExpirityDeciderProvider, Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider, Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
    this.externalShareAlteredEventBusProvider = externalShareAlteredEventBusProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public ConnectedSharesRepository get() {
    // Each call yields a new repository, though its map of connected shares is still the single
    // one shared by all instances.
    return newInstance(onlineStorageAccountManagerProvider.get(), shareExpirityDeciderProvider.get(), externalShareAlteredEventBusProvider.get(), userInfoRepositoryProvider.get());
  }

  /**
   * Same as calling the constructor with the four providers.
   */
  public static ConnectedSharesRepository_Factory create(Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<ShareExpirityDecider> shareExpirityDeciderProvider, Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider, Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new ConnectedSharesRepository_Factory(onlineStorageAccountManagerProvider, shareExpirityDeciderProvider, externalShareAlteredEventBusProvider, userInfoRepositoryProvider);
  }

  /**
   * Builds a repository from ready values directly, with no providers involved.
   */
  public static ConnectedSharesRepository newInstance(OnlineStorageAccountManager onlineStorageAccountManager, ShareExpirityDecider shareExpirityDecider, ExternalShareAlteredEventBus externalShareAlteredEventBus, UserInfoRepository userInfoRepository) {
    return new ConnectedSharesRepository(onlineStorageAccountManager, shareExpirityDecider, externalShareAlteredEventBus, userInfoRepository);
  }
}
