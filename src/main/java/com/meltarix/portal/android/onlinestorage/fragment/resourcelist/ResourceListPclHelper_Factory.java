/*
 * Builds ResourceListPclHelper instances from a stored CloudPclProvider provider. get asks that
 * provider for a value and passes it to newInstance, which just calls the constructor. Nothing is
 * cached, so each get makes a new helper.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist;

import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceListPclHelper_Factory implements Factory<ResourceListPclHelper> {
  private final Provider<CloudPclProvider> cloudPclProviderProvider;

  public ResourceListPclHelper_Factory(Provider<CloudPclProvider> cloudPclProviderProvider) {
    this.cloudPclProviderProvider = cloudPclProviderProvider;
  }

  @Override
  public ResourceListPclHelper get() {
    return newInstance(cloudPclProviderProvider.get());
  }

  public static ResourceListPclHelper_Factory create(Provider<CloudPclProvider> cloudPclProviderProvider) {
    return new ResourceListPclHelper_Factory(cloudPclProviderProvider);
  }

  /**
   * Can be used without a provider when a CloudPclProvider is already at hand.
   */
  public static ResourceListPclHelper newInstance(CloudPclProvider cloudPclProvider) {
    return new ResourceListPclHelper(cloudPclProvider);
  }
}
