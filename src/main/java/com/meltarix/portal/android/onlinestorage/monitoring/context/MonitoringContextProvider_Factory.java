/*
 * Dagger factory that builds MonitoringContextProvider from a package-information provider and an
 * installation provider. The constructor stores the providers, and only get() reads them, handing
 * one value from each to newInstance. newInstance calls the constructor directly, so each get()
 * returns a fresh object, and create is the static form a component uses to obtain the factory.
 */
package com.meltarix.portal.android.onlinestorage.monitoring.context;

import com.meltarix.portal.android.onlinestorage.monitoring.Installation;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonitoringContextProvider_Factory implements Factory<MonitoringContextProvider> {
  private final Provider<PackageInformation> packageInformationProvider;

  private final Provider<Installation> installationProvider;

  public MonitoringContextProvider_Factory(Provider<PackageInformation> packageInformationProvider, Provider<Installation> installationProvider) {
    this.packageInformationProvider = packageInformationProvider;
    this.installationProvider = installationProvider;
  }

  @Override
  public MonitoringContextProvider get() {
    // Package information is requested before the installation, matching the constructor's
    // parameter order.
    return newInstance(packageInformationProvider.get(), installationProvider.get());
  }

  public static MonitoringContextProvider_Factory create(Provider<PackageInformation> packageInformationProvider, Provider<Installation> installationProvider) {
    return new MonitoringContextProvider_Factory(packageInformationProvider, installationProvider);
  }

  public static MonitoringContextProvider newInstance(PackageInformation packageInformation, Installation installation) {
    return new MonitoringContextProvider(packageInformation, installation);
  }
}
