/*
 * Implements Dagger's Factory for TransferHelper. get reads the context, executor and account
 * manager providers and passes them to newInstance, which calls the constructor, so every get
 * yields a new helper. create wraps the providers without reading them, and newInstance also
 * serves callers that already hold the values.
 */
package com.meltarix.portal.android.onlinestorage.transfer;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferHelper_Factory implements Factory<TransferHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<CancellableExecutor> cancellableExecutorProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  /**
   * Parameter order matches TransferHelper's constructor; the three types differ, so a swap fails
   * to compile.
   */
  public TransferHelper_Factory(Provider<Context> contextProvider, Provider<CancellableExecutor> cancellableExecutorProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.contextProvider = contextProvider;
    this.cancellableExecutorProvider = cancellableExecutorProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  @Override
  public TransferHelper get() {
    // The providers are read in constructor order on each call.
    return newInstance(contextProvider.get(), cancellableExecutorProvider.get(), onlineStorageAccountManagerProvider.get());
  }

  public static TransferHelper_Factory create(Provider<Context> contextProvider, Provider<CancellableExecutor> cancellableExecutorProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new TransferHelper_Factory(contextProvider, cancellableExecutorProvider, onlineStorageAccountManagerProvider);
  }

  public static TransferHelper newInstance(Context context, CancellableExecutor cancellableExecutor, OnlineStorageAccountManager onlineStorageAccountManager) {
    return new TransferHelper(context, cancellableExecutor, onlineStorageAccountManager);
  }
}
