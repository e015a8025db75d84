/*
 * Supplies LocalPclValidator instances. get() takes a PclIapActionExecutor from its provider and
 * passes it to newInstance, which runs the constructor; create() wraps a provider in a new
 * factory.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalPclValidator_Factory implements Factory<LocalPclValidator> {
  private final Provider<PclIapActionExecutor> pclIapActionExecutorProvider;

  public LocalPclValidator_Factory(Provider<PclIapActionExecutor> pclIapActionExecutorProvider) {
    this.pclIapActionExecutorProvider = pclIapActionExecutorProvider;
  }

  @Override
  public LocalPclValidator get() {
    // Nothing is cached: each call asks the provider again and returns a new validator.
    return newInstance(pclIapActionExecutorProvider.get());
  }

  public static LocalPclValidator_Factory create(Provider<PclIapActionExecutor> pclIapActionExecutorProvider) {
    return new LocalPclValidator_Factory(pclIapActionExecutorProvider);
  }

  public static LocalPclValidator newInstance(PclIapActionExecutor pclIapActionExecutor) {
    return new LocalPclValidator(pclIapActionExecutor);
  }
}
