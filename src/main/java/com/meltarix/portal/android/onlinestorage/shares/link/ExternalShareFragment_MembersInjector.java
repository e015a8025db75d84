/*
 * Fills the three injected fields of an ExternalShareFragment: its view-model factory, resource
 * opener and tracker. A Dagger component builds one injector through create, with a provider for
 * each dependency, and then calls injectMembers on the fragment. That method takes a value from
 * each provider and passes it to the matching static setter, which writes the field directly. The
 * static setters can also set a single field on their own.
 */
package com.meltarix.portal.android.onlinestorage.shares.link;

import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExternalShareFragment_MembersInjector implements MembersInjector<ExternalShareFragment> {
  private final Provider<ExternalShareViewModelFactory> viewModelFactoryProvider;

  private final Provider<ResourceOpener> resourceOpenerProvider;

  private final Provider<Tracker> trackerProvider;

  public ExternalShareFragment_MembersInjector(Provider<ExternalShareViewModelFactory> viewModelFactoryProvider, Provider<ResourceOpener> resourceOpenerProvider, Provider<Tracker> trackerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.resourceOpenerProvider = resourceOpenerProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<ExternalShareFragment> create(Provider<ExternalShareViewModelFactory> viewModelFactoryProvider, Provider<ResourceOpener> resourceOpenerProvider, Provider<Tracker> trackerProvider) {
    return new ExternalShareFragment_MembersInjector(viewModelFactoryProvider, resourceOpenerProvider, trackerProvider);
  }

  @Override
  public void injectMembers(ExternalShareFragment instance) {
    // Providers are queried again on every injectMembers call. Whether a fragment receives a
    // shared instance or a new one depends on each provider, not on this class.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectResourceOpener(instance, resourceOpenerProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectViewModelFactory(ExternalShareFragment instance, ExternalShareViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectResourceOpener(ExternalShareFragment instance, ResourceOpener resourceOpener) {
    instance.resourceOpener = resourceOpener;
  }

  public static void injectTracker(ExternalShareFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
