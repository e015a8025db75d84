/*
 * Builds a ResourceOpener from a CloudSnackbar provider and a Tracker provider. get() resolves
 * both and passes them to newInstance, which calls the constructor with the snackbar first.
 */
package com.meltarix.portal.android.onlinestorage.explorer.resourceopener;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceOpener_Factory implements Factory<ResourceOpener> {
  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<Tracker> trackerProvider;

  public ResourceOpener_Factory(Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<Tracker> trackerProvider) {
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ResourceOpener get() {
    // Each call constructs a new ResourceOpener. The snackbar provider is called before the
    // tracker provider.
    return newInstance(cloudSnackbarProvider.get(), trackerProvider.get());
  }

  public static ResourceOpener_Factory create(Provider<CloudSnackbar> cloudSnackbarProvider,
      Provider<Tracker> trackerProvider) {
    return new ResourceOpener_Factory(cloudSnackbarProvider, trackerProvider);
  }

  public static ResourceOpener newInstance(CloudSnackbar cloudSnackbar, Tracker tracker) {
    return new ResourceOpener(cloudSnackbar, tracker);
  }
}
