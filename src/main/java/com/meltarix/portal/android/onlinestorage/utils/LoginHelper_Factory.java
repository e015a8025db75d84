/*
 * Builds LoginHelper objects for Dagger from three providers, one per constructor argument. The
 * factory keeps the providers, and each get call asks all three for a value and passes them in
 * constructor order to newInstance, so every call yields a new LoginHelper.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginHelper_Factory implements Factory<LoginHelper> {
  private final Provider<HostApi> hostApiProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<NavigationStore> navigationStoreProvider;

  public LoginHelper_Factory(Provider<HostApi> hostApiProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<NavigationStore> navigationStoreProvider) {
    this.hostApiProvider = hostApiProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.navigationStoreProvider = navigationStoreProvider;
  }

  @Override
  public LoginHelper get() {
    // Providers are read on every call, so whether the parts are shared between helpers depends on
    // how each provider was bound.
    return newInstance(hostApiProvider.get(), onlineStorageAccountManagerProvider.get(), navigationStoreProvider.get());
  }

  /**
   * Each call makes a new factory; none is cached.
   */
  public static LoginHelper_Factory create(Provider<HostApi> hostApiProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<NavigationStore> navigationStoreProvider) {
    return new LoginHelper_Factory(hostApiProvider, onlineStorageAccountManagerProvider, navigationStoreProvider);
  }

  /**
   * Builds a helper directly when the three parts are already at hand, without any provider.
   */
  public static LoginHelper newInstance(HostApi hostApi, OnlineStorageAccountManager onlineStorageAccountManager, NavigationStore navigationStore) {
    return new LoginHelper(hostApi, onlineStorageAccountManager, navigationStore);
  }
}
