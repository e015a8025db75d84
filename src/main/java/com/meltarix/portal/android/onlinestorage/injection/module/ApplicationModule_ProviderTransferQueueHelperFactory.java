/*
 * Supplies the TransferQueueHelper binding as a Dagger Factory built from four dependencies:
 * TransferDatabaseHelper, Context, AutoUploadStore and CancellableExecutor. The constructor and
 * create only store their providers. get() resolves all four and passes them, with the module, to
 * the static providerTransferQueueHelper. That method calls the module's
 * providerTransferQueueHelper and throws on a null result.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProviderTransferQueueHelperFactory implements Factory<TransferQueueHelper> {
  private final ApplicationModule module;

  private final Provider<TransferDatabaseHelper> transferDatabaseHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AutoUploadStore> autoUploadStoreProvider;

  private final Provider<CancellableExecutor> cancellableExecutorProvider;

  /**
   * Nothing is resolved at construction; each provider is read only inside get().
   */
  public ApplicationModule_ProviderTransferQueueHelperFactory(ApplicationModule module, Provider<TransferDatabaseHelper> transferDatabaseHelperProvider, Provider<Context> contextProvider, Provider<AutoUploadStore> autoUploadStoreProvider, Provider<CancellableExecutor> cancellableExecutorProvider) {
    this.module = module;
    this.transferDatabaseHelperProvider = transferDatabaseHelperProvider;
    this.contextProvider = contextProvider;
    this.autoUploadStoreProvider = autoUploadStoreProvider;
    this.cancellableExecutorProvider = cancellableExecutorProvider;
  }

  @Override
  public TransferQueueHelper get() {
    // Dependencies are resolved in parameter order: database helper, Context, store, executor. An
    // exception from any provider ends the call before the module runs, and each get() builds
    // through the module again.
    return providerTransferQueueHelper(module, transferDatabaseHelperProvider.get(), contextProvider.get(), autoUploadStoreProvider.get(), cancellableExecutorProvider.get());
  }

  public static ApplicationModule_ProviderTransferQueueHelperFactory create(ApplicationModule module, Provider<TransferDatabaseHelper> transferDatabaseHelperProvider, Provider<Context> contextProvider, Provider<AutoUploadStore> autoUploadStoreProvider, Provider<CancellableExecutor> cancellableExecutorProvider) {
    return new ApplicationModule_ProviderTransferQueueHelperFactory(module, transferDatabaseHelperProvider, contextProvider, autoUploadStoreProvider, cancellableExecutorProvider);
  }

  public static TransferQueueHelper providerTransferQueueHelper(ApplicationModule instance, TransferDatabaseHelper transferDatabaseHelper, Context context, AutoUploadStore autoUploadStore, CancellableExecutor cancellableExecutor) {
    // The module method name keeps the "provider" spelling, so the static method mirrors it.
    // Renaming one requires renaming the other.
    return Preconditions.checkNotNullFromProvides(instance.providerTransferQueueHelper(transferDatabaseHelper, context, autoUploadStore, cancellableExecutor));
  }
}
