package com.meltarix.portal.android.onlinestorage.inapppurchase;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObfuscatedIapUserIdWorker_Enqueuer_Factory implements Factory<ObfuscatedIapUserIdWorker.Enqueuer> {
  private final Provider<Context> contextProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  /**
   * Only stores the providers.
   */
  public ObfuscatedIapUserIdWorker_Enqueuer_Factory(Provider<Context> contextProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.contextProvider = contextProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  @Override
  public ObfuscatedIapUserIdWorker.Enqueuer get() {
    // The context provider is asked first; if either provider throws, no Enqueuer is made.
    return newInstance(contextProvider.get(), onlineStorageAccountManagerProvider.get());
  }

  public static ObfuscatedIapUserIdWorker_Enqueuer_Factory create(Provider<Context> contextProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new ObfuscatedIapUserIdWorker_Enqueuer_Factory(contextProvider, onlineStorageAccountManagerProvider);
  }

  /**
   * Builds an Enqueuer directly from values already at hand, without the providers.
   */
  public static ObfuscatedIapUserIdWorker.Enqueuer newInstance(Context context, OnlineStorageAccountManager onlineStorageAccountManager) {
    return new ObfuscatedIapUserIdWorker.Enqueuer(context, onlineStorageAccountManager);
  }
}
