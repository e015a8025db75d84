/*
 * Supplies ExternalShareNetworkRequest to the Dagger graph from a provider of its only dependency,
 * ExternalShareRestApiBuilder. get resolves that provider on each call and returns a new request
 * object, so nothing is cached here. create wraps a provider, and newInstance builds directly from
 * a ready builder.
 */
package com.meltarix.portal.android.onlinestorage.shares.link.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalShareNetworkRequest_Factory implements Factory<ExternalShareNetworkRequest> {
  private final Provider<ExternalShareRestApiBuilder> externalShareRestApiBuilderProvider;

  public ExternalShareNetworkRequest_Factory(Provider<ExternalShareRestApiBuilder> externalShareRestApiBuilderProvider) {
    this.externalShareRestApiBuilderProvider = externalShareRestApiBuilderProvider;
  }

  @Override
  public ExternalShareNetworkRequest get() {
    return newInstance(externalShareRestApiBuilderProvider.get());
  }

  public static ExternalShareNetworkRequest_Factory create(Provider<ExternalShareRestApiBuilder> externalShareRestApiBuilderProvider) {
    return new ExternalShareNetworkRequest_Factory(externalShareRestApiBuilderProvider);
  }

  public static ExternalShareNetworkRequest newInstance(ExternalShareRestApiBuilder externalShareRestApiBuilder) {
    return new ExternalShareNetworkRequest(externalShareRestApiBuilder);
  }
}
