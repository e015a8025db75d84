/*
 * Fills the dependency fields of an ExplorerFragment from eight javax.inject Providers. create, or
 * the constructor, only stores the providers. injectMembers then asks each provider for one value
 * and passes it to the matching static inject method, which writes it straight into the fragment's
 * field. The fields are set in a fixed order, from the Tracker first to the
 * OnlineStoragePclActionExecutor last, and no setter reads any other field.
 */
package com.meltarix.portal.android.onlinestorage.explorer;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OnlineStoragePclActionExecutor;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExplorerFragment_MembersInjector implements MembersInjector<ExplorerFragment> {
  /**
   * Each provider field is final and set once. Whether get() on it returns a fresh object or a
   * shared one depends on how that provider was bound, not on this class.
   */
  private final Provider<Tracker> trackerProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<ResourceOpener> resourceOpenerProvider;

  private final Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider;

  private final Provider<PclDisplayer> pclDisplayerProvider;

  private final Provider<OnlineStoragePclActionExecutor> onlineStoragePclActionExecutorProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until
   * injectMembers runs.
   */
  public ExplorerFragment_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider, Provider<HostApi> hostApiProvider,
      Provider<ResourceOpener> resourceOpenerProvider,
      Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider,
      Provider<PclDisplayer> pclDisplayerProvider,
      Provider<OnlineStoragePclActionExecutor> onlineStoragePclActionExecutorProvider) {
    this.trackerProvider = trackerProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.hostApiProvider = hostApiProvider;
    this.resourceOpenerProvider = resourceOpenerProvider;
    this.explorerViewModelFactoryProvider = explorerViewModelFactoryProvider;
    this.pclDisplayerProvider = pclDisplayerProvider;
    this.onlineStoragePclActionExecutorProvider = onlineStoragePclActionExecutorProvider;
  }

  /**
   * Does the same as the constructor and keeps the same parameter order, giving callers a factory
   * method typed to the MembersInjector interface.
   */
  public static MembersInjector<ExplorerFragment> create(Provider<Tracker> trackerProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<CloudSnackbar> cloudSnackbarProvider, Provider<HostApi> hostApiProvider,
      Provider<ResourceOpener> resourceOpenerProvider,
      Provider<ExplorerViewModelFactory> explorerViewModelFactoryProvider,
      Provider<PclDisplayer> pclDisplayerProvider,
      Provider<OnlineStoragePclActionExecutor> onlineStoragePclActionExecutorProvider) {
    return new ExplorerFragment_MembersInjector(
        trackerProvider, exceptionHelperProvider, cloudSnackbarProvider, hostApiProvider, resourceOpenerProvider, explorerViewModelFactoryProvider, pclDisplayerProvider, onlineStoragePclActionExecutorProvider);
  }

  /**
   * Each call requests a new value from every provider and reassigns all eight fields, so calling
   * it twice on the same fragment replaces the earlier values.
   */
  @Override
  public void injectMembers(ExplorerFragment instance) {
    // A null fragment fails here: the tracker is fetched first and the field write then throws
    // NullPointerException. If any provider's get() throws, the fields before it stay set and the
    // ones after it are left untouched.
    injectTracker(instance, trackerProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectResourceOpener(instance, resourceOpenerProvider.get());
    injectExplorerViewModelFactory(instance, explorerViewModelFactoryProvider.get());
    injectPclDisplayer(instance, pclDisplayerProvider.get());
    injectOnlineStoragePclActionExecutor(instance, onlineStoragePclActionExecutorProvider.get());
  }

  /**
   * The static setters write the field directly, so the fragment's fields must not be private.
   * They can also be called on their own to set a single dependency without going through the
   * providers.
   */
  public static void injectTracker(ExplorerFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectExceptionHelper(ExplorerFragment instance,
      ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  public static void injectCloudSnackbar(ExplorerFragment instance, CloudSnackbar cloudSnackbar) {
    instance.cloudSnackbar = cloudSnackbar;
  }

  public static void injectHostApi(ExplorerFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  public static void injectResourceOpener(ExplorerFragment instance,
      ResourceOpener resourceOpener) {
    instance.resourceOpener = resourceOpener;
  }

  public static void injectExplorerViewModelFactory(ExplorerFragment instance,
      ExplorerViewModelFactory explorerViewModelFactory) {
    instance.explorerViewModelFactory = explorerViewModelFactory;
  }

  public static void injectPclDisplayer(ExplorerFragment instance, PclDisplayer pclDisplayer) {
    instance.pclDisplayer = pclDisplayer;
  }

  public static void injectOnlineStoragePclActionExecutor(ExplorerFragment instance,
      OnlineStoragePclActionExecutor onlineStoragePclActionExecutor) {
    instance.onlineStoragePclActionExecutor = onlineStoragePclActionExecutor;
  }
}
