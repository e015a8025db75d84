/*
 * Sets the pclConfiguration field of a DownloadPclConfigWorker for Dagger: injectMembers takes a
 * configuration from the stored provider and passes it to the static injectPclConfiguration, which
 * writes the field.
 */
package com.meltarix.portal.android.onlinestorage.workers;

import com.meltarix.android.pcl.controller.CocosPCLConfiguration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadPclConfigWorker_MembersInjector implements MembersInjector<DownloadPclConfigWorker> {
  private final Provider<CocosPCLConfiguration> pclConfigurationProvider;

  public DownloadPclConfigWorker_MembersInjector(Provider<CocosPCLConfiguration> pclConfigurationProvider) {
    this.pclConfigurationProvider = pclConfigurationProvider;
  }

  public static MembersInjector<DownloadPclConfigWorker> create(Provider<CocosPCLConfiguration> pclConfigurationProvider) {
    return new DownloadPclConfigWorker_MembersInjector(pclConfigurationProvider);
  }

  @Override
  public void injectMembers(DownloadPclConfigWorker instance) {
    // A new value is read from the provider on every injection.
    injectPclConfiguration(instance, pclConfigurationProvider.get());
  }

  public static void injectPclConfiguration(DownloadPclConfigWorker instance, CocosPCLConfiguration pclConfiguration) {
    instance.pclConfiguration = pclConfiguration;
  }
}
