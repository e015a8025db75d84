/*
 * Fills the nine injectable fields of a SearchFragment from Dagger providers. The constructor, or
 * the static create method, stores one Provider per field. injectMembers then calls each
 * provider's get() once and hands the value to the matching static inject method, which only
 * assigns the field. The static inject methods can also be called on their own to set a single
 * field.
 */
package com.meltarix.portal.android.onlinestorage.search.search;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, so a component can inject a fragment that already exists.
 * Fragments are built by the framework through a no-argument constructor, so their dependencies
 * arrive through fields rather than constructor parameters.
 */
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  /**
   * Providers are kept rather than values so that each injectMembers call fetches its dependencies
   * anew. Whether that yields a fresh or a shared object depends on how each binding is scoped.
   */
  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<SearchViewModelFactory> searchViewModelFactoryProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider;

  private final Provider<ResourceOpener> resourceOpenerProvider;

  /**
   * Only stores the providers and checks none of them for null, so a null provider fails only when
   * injectMembers calls get() on it. Argument order must match the order create passes them in.
   */
  public SearchFragment_MembersInjector(Provider<CloudSnackbar> cloudSnackbarProvider, Provider<ExceptionHelper> exceptionHelperProvider, Provider<Tracker> trackerProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<SearchViewModelFactory> searchViewModelFactoryProvider, Provider<AndroidPermissions> androidPermissionsProvider, Provider<HostApi> hostApiProvider, Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider, Provider<ResourceOpener> resourceOpenerProvider) {
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.trackerProvider = trackerProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.searchViewModelFactoryProvider = searchViewModelFactoryProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.hostApiProvider = hostApiProvider;
    this.devicePerformanceIndicatorProvider = devicePerformanceIndicatorProvider;
    this.resourceOpenerProvider = resourceOpenerProvider;
  }

  /**
   * Static entry point that forwards to the constructor. It returns the interface type, so callers
   * depend only on MembersInjector.
   */
  public static MembersInjector<SearchFragment> create(Provider<CloudSnackbar> cloudSnackbarProvider, Provider<ExceptionHelper> exceptionHelperProvider, Provider<Tracker> trackerProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<SearchViewModelFactory> searchViewModelFactoryProvider, Provider<AndroidPermissions> androidPermissionsProvider, Provider<HostApi> hostApiProvider, Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider, Provider<ResourceOpener> resourceOpenerProvider) {
    return new SearchFragment_MembersInjector(cloudSnackbarProvider, exceptionHelperProvider, trackerProvider, onlineStorageAccountManagerProvider, searchViewModelFactoryProvider, androidPermissionsProvider, hostApiProvider, devicePerformanceIndicatorProvider, resourceOpenerProvider);
  }

  /**
   * Runs the nine assignments in declaration order. If one provider's get() throws, the
   * assignments after it do not run and those fields stay unset on the fragment.
   */
  @Override
  public void injectMembers(SearchFragment instance) {
    injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectSearchViewModelFactory(instance, searchViewModelFactoryProvider.get());
    injectAndroidPermissions(instance, androidPermissionsProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectDevicePerformanceIndicator(instance, devicePerformanceIndicatorProvider.get());
    injectResourceOpener(instance, resourceOpenerProvider.get());
  }

  /**
   * Each static inject method writes the field directly, so SearchFragment's fields must stay
   * non-private and reachable from this package. Renaming or hiding one stops this class
   * compiling.
   */
  public static void injectCloudSnackbar(SearchFragment instance, CloudSnackbar cloudSnackbar) {
    instance.cloudSnackbar = cloudSnackbar;
  }

  public static void injectExceptionHelper(SearchFragment instance, ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  public static void injectTracker(SearchFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectOnlineStorageAccountManager(SearchFragment instance, OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  public static void injectSearchViewModelFactory(SearchFragment instance, SearchViewModelFactory searchViewModelFactory) {
    instance.searchViewModelFactory = searchViewModelFactory;
  }

  public static void injectAndroidPermissions(SearchFragment instance, AndroidPermissions androidPermissions) {
    instance.androidPermissions = androidPermissions;
  }

  public static void injectHostApi(SearchFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  public static void injectDevicePerformanceIndicator(SearchFragment instance, DevicePerformanceIndicator devicePerformanceIndicator) {
    instance.devicePerformanceIndicator = devicePerformanceIndicator;
  }

  public static void injectResourceOpener(SearchFragment instance, ResourceOpener resourceOpener) {
    instance.resourceOpener = resourceOpener;
  }
}
