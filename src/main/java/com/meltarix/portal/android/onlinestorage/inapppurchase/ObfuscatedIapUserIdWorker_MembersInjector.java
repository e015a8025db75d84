package com.meltarix.portal.android.onlinestorage.inapppurchase;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ObfuscatedIapUserIdWorker_MembersInjector implements MembersInjector<ObfuscatedIapUserIdWorker> {
  private final Provider<ObfuscatedIapUserIdNetworkExecutor> requestExecutorProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public ObfuscatedIapUserIdWorker_MembersInjector(Provider<ObfuscatedIapUserIdNetworkExecutor> requestExecutorProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.requestExecutorProvider = requestExecutorProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  public static MembersInjector<ObfuscatedIapUserIdWorker> create(Provider<ObfuscatedIapUserIdNetworkExecutor> requestExecutorProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new ObfuscatedIapUserIdWorker_MembersInjector(requestExecutorProvider, onlineStorageAccountManagerProvider);
  }

  @Override
  public void injectMembers(ObfuscatedIapUserIdWorker instance) {
    // A throwing executor provider leaves both fields unset, and repeating injection replaces both
    // values.
    injectRequestExecutor(instance, requestExecutorProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
  }

  /**
   * Assigns the Kotlin lateinit backing field directly; a null value makes later reads throw as
   * uninitialized.
   */
  public static void injectRequestExecutor(ObfuscatedIapUserIdWorker instance, ObfuscatedIapUserIdNetworkExecutor requestExecutor) {
    instance.requestExecutor = requestExecutor;
  }

  public static void injectOnlineStorageAccountManager(ObfuscatedIapUserIdWorker instance, OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }
}
