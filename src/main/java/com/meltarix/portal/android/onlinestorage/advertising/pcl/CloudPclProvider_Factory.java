/*
 * Builds CloudPclProvider instances on request. get() pulls one PCLProvider and one
 * LocalPclValidator from the injected providers and hands them to newInstance, which calls the
 * constructor. create() is the static entry point that wraps the two providers. newInstance lets
 * callers that already hold both dependencies build one directly.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl;

import com.meltarix.android.pcl.persistance.PCLProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudPclProvider_Factory implements Factory<CloudPclProvider> {
  private final Provider<PCLProvider> pCLProviderProvider;

  private final Provider<LocalPclValidator> localPclValidatorProvider;

  public CloudPclProvider_Factory(Provider<PCLProvider> pCLProviderProvider, Provider<LocalPclValidator> localPclValidatorProvider) {
    this.pCLProviderProvider = pCLProviderProvider;
    this.localPclValidatorProvider = localPclValidatorProvider;
  }

  @Override
  public CloudPclProvider get() {
    // The providers are queried on each call, so every get() builds a fresh CloudPclProvider;
    // nothing is cached here.
    return newInstance(pCLProviderProvider.get(), localPclValidatorProvider.get());
  }

  public static CloudPclProvider_Factory create(Provider<PCLProvider> pCLProviderProvider, Provider<LocalPclValidator> localPclValidatorProvider) {
    return new CloudPclProvider_Factory(pCLProviderProvider, localPclValidatorProvider);
  }

  public static CloudPclProvider newInstance(PCLProvider pCLProvider, LocalPclValidator localPclValidator) {
    return new CloudPclProvider(pCLProvider, localPclValidator);
  }
}
