/*
 * Supplies the CancellableExecutor binding as a Dagger Factory. get() calls the static
 * provideTransferServiceExecutor, which forwards to the module method of that name.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideTransferServiceExecutorFactory implements Factory<CancellableExecutor> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideTransferServiceExecutorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CancellableExecutor get() {
    return provideTransferServiceExecutor(module);
  }

  public static ApplicationModule_ProvideTransferServiceExecutorFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideTransferServiceExecutorFactory(module);
  }

  public static CancellableExecutor provideTransferServiceExecutor(ApplicationModule instance) {
    // A null executor from the module causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTransferServiceExecutor());
  }
}
