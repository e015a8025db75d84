/*
 * Implements Dagger's MembersInjector for InternalSharesFragment with eight Providers, one per
 * lateinit field of the fragment. The constructor, or create, only stores the providers.
 * injectMembers then calls get on each in declaration order and hands the result to the matching
 * static inject method, which assigns the field directly, since a Kotlin lateinit property exposes
 * its backing field. The static methods also serve callers that already hold a value and want to
 * set one field.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InternalSharesFragment_MembersInjector implements MembersInjector<InternalSharesFragment> {
  /**
   * Each provider is asked once per injectMembers call, so whether two fragments share one object
   * is up to the binding behind it.
   */
  private final Provider<InternalSharesViewModelFactory> internalSharesViewModelFactoryProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider;

  private final Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

  private final Provider<ResourceOpener> resourceOpenerProvider;

  /**
   * Parameter order follows the fragment's field order; create passes its arguments through in the
   * same order.
   */
  public InternalSharesFragment_MembersInjector(Provider<InternalSharesViewModelFactory> internalSharesViewModelFactoryProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<ExceptionHelper> exceptionHelperProvider, Provider<HostApi> hostApiProvider, Provider<Tracker> trackerProvider, Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider, Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider, Provider<ResourceOpener> resourceOpenerProvider) {
    this.internalSharesViewModelFactoryProvider = internalSharesViewModelFactoryProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.hostApiProvider = hostApiProvider;
    this.trackerProvider = trackerProvider;
    this.devicePerformanceIndicatorProvider = devicePerformanceIndicatorProvider;
    this.resourceOpenerDeciderProvider = resourceOpenerDeciderProvider;
    this.resourceOpenerProvider = resourceOpenerProvider;
  }

  /**
   * Reads no provider yet; values are fetched only when injectMembers runs.
   */
  public static MembersInjector<InternalSharesFragment> create(Provider<InternalSharesViewModelFactory> internalSharesViewModelFactoryProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<ExceptionHelper> exceptionHelperProvider, Provider<HostApi> hostApiProvider, Provider<Tracker> trackerProvider, Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider, Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider, Provider<ResourceOpener> resourceOpenerProvider) {
    return new InternalSharesFragment_MembersInjector(internalSharesViewModelFactoryProvider, onlineStorageAccountManagerProvider, exceptionHelperProvider, hostApiProvider, trackerProvider, devicePerformanceIndicatorProvider, resourceOpenerDeciderProvider, resourceOpenerProvider);
  }

  @Override
  public void injectMembers(InternalSharesFragment instance) {
    // None of the eight assignments reads another field, so their order does not matter; all must
    // finish before the fragment uses any of them.
    injectInternalSharesViewModelFactory(instance, internalSharesViewModelFactoryProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectDevicePerformanceIndicator(instance, devicePerformanceIndicatorProvider.get());
    injectResourceOpenerDecider(instance, resourceOpenerDeciderProvider.get());
    injectResourceOpener(instance, resourceOpenerProvider.get());
  }

  /**
   * Assigns the field directly without checking the argument, so the caller is responsible for
   * passing a real instance.
   */
  public static void injectInternalSharesViewModelFactory(InternalSharesFragment instance, InternalSharesViewModelFactory internalSharesViewModelFactory) {
    instance.internalSharesViewModelFactory = internalSharesViewModelFactory;
  }

  public static void injectOnlineStorageAccountManager(InternalSharesFragment instance, OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  public static void injectExceptionHelper(InternalSharesFragment instance, ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  /**
   * Like the other setters, this replaces any value an earlier injection left in the field.
   */
  public static void injectHostApi(InternalSharesFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  public static void injectTracker(InternalSharesFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectDevicePerformanceIndicator(InternalSharesFragment instance, DevicePerformanceIndicator devicePerformanceIndicator) {
    instance.devicePerformanceIndicator = devicePerformanceIndicator;
  }

  /**
   * The decider and the opener below come from distinct providers and are set separately.
   */
  public static void injectResourceOpenerDecider(InternalSharesFragment instance, ResourceOpenerDecider resourceOpenerDecider) {
    instance.resourceOpenerDecider = resourceOpenerDecider;
  }

  /**
   * Last of the eight setters. Adding a field means a new provider field, a constructor and create
   * parameter, a line in injectMembers, and a method like this.
   */
  public static void injectResourceOpener(InternalSharesFragment instance, ResourceOpener resourceOpener) {
    instance.resourceOpener = resourceOpener;
  }
}
