/*
 * Fills the dependency fields of a StableTimelineFragment from thirteen Dagger providers, one per
 * field. create only stores the providers, and a fragment is later passed to injectMembers. That
 * method calls get() on each provider in turn and hands the result to a matching static setter
 * that assigns a single field. The injector keeps no per-fragment state, so the same instance can
 * fill any number of fragments. The public static setters let other code assign one field without
 * going through the providers.
 */
package com.meltarix.portal.android.onlinestorage.search.stabletimeline;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OnlineStoragePclActionExecutor;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timeline.TimelineMonitoring;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only final provider references, so its state never changes after construction and
 * concurrent calls to injectMembers read the same providers.
 */
public final class StableTimelineFragment_MembersInjector implements MembersInjector<StableTimelineFragment> {
  /**
   * Each provider field supplies exactly one fragment field. Whether get() returns a fresh object
   * or a shared one follows that binding's scope in the Dagger component, so a scoped binding
   * gives every fragment the same instance.
   */
  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider;

  private final Provider<OnlineStoragePclActionExecutor> onlineStoragePclActionExecutorProvider;

  private final Provider<PclDisplayer> pclDisplayerProvider;

  private final Provider<AutoUploadUiState> autoUploadUiStateProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<TimelineMonitoring> timelineMonitoringProvider;

  private final Provider<ResourceOpener> resourceOpenerProvider;

  /**
   * Supplies the view model factory directly, where TimelineFragment_MembersInjector supplies a
   * TimelineViewModelFactoryWrapper instead, so the two fragments receive different factory types.
   */
  private final Provider<TimelineViewModelFactory> timelineViewModelFactoryProvider;

  /**
   * Only stores the providers and never calls get(), so building the injector creates none of the
   * dependencies; they are resolved each time injectMembers runs.
   */
  public StableTimelineFragment_MembersInjector(
      Provider<CloudSnackbar> cloudSnackbarProvider, Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<Tracker> trackerProvider, Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<HostApi> hostApiProvider,
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<OnlineStoragePclActionExecutor> onlineStoragePclActionExecutorProvider,
      Provider<PclDisplayer> pclDisplayerProvider,
      Provider<AutoUploadUiState> autoUploadUiStateProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<TimelineMonitoring> timelineMonitoringProvider,
      Provider<ResourceOpener> resourceOpenerProvider,
      Provider<TimelineViewModelFactory> timelineViewModelFactoryProvider) {
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.trackerProvider = trackerProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.hostApiProvider = hostApiProvider;
    this.devicePerformanceIndicatorProvider = devicePerformanceIndicatorProvider;
    this.onlineStoragePclActionExecutorProvider = onlineStoragePclActionExecutorProvider;
    this.pclDisplayerProvider = pclDisplayerProvider;
    this.autoUploadUiStateProvider = autoUploadUiStateProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.timelineMonitoringProvider = timelineMonitoringProvider;
    this.resourceOpenerProvider = resourceOpenerProvider;
    this.timelineViewModelFactoryProvider = timelineViewModelFactoryProvider;
  }

  /**
   * Static entry point for building an injector; it forwards the thirteen providers unchanged and
   * in the same order to the constructor. Because every parameter has a distinct type, a mismatch
   * between the two parameter lists fails to compile instead of silently crossing fields.
   */
  public static MembersInjector<StableTimelineFragment> create(
      Provider<CloudSnackbar> cloudSnackbarProvider, Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<Tracker> trackerProvider, Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<HostApi> hostApiProvider,
      Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider,
      Provider<OnlineStoragePclActionExecutor> onlineStoragePclActionExecutorProvider,
      Provider<PclDisplayer> pclDisplayerProvider,
      Provider<AutoUploadUiState> autoUploadUiStateProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<TimelineMonitoring> timelineMonitoringProvider,
      Provider<ResourceOpener> resourceOpenerProvider,
      Provider<TimelineViewModelFactory> timelineViewModelFactoryProvider) {
    return new StableTimelineFragment_MembersInjector(cloudSnackbarProvider, exceptionHelperProvider, trackerProvider, androidPermissionsProvider, hostApiProvider, devicePerformanceIndicatorProvider, onlineStoragePclActionExecutorProvider, pclDisplayerProvider, autoUploadUiStateProvider, onlineStorageAccountManagerProvider, timelineMonitoringProvider, resourceOpenerProvider, timelineViewModelFactoryProvider);
  }

  /**
   * Calls get() on each provider once per call, so with unscoped bindings two injected fragments
   * receive separate objects. Fields are assigned top to bottom. If any get() throws, the
   * exception propagates and every field after that one keeps its previous value, which is null on
   * a fresh fragment.
   */
  @Override
  public void injectMembers(StableTimelineFragment instance) {
    injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectAndroidPermissions(instance, androidPermissionsProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectDevicePerformanceIndicator(instance, devicePerformanceIndicatorProvider.get());
    injectOnlineStoragePclActionExecutor(instance, onlineStoragePclActionExecutorProvider.get());
    injectPclDisplayer(instance, pclDisplayerProvider.get());
    injectAutoUploadUiState(instance, autoUploadUiStateProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectTimelineMonitoring(instance, timelineMonitoringProvider.get());
    injectResourceOpener(instance, resourceOpenerProvider.get());
    // Last assignment of the run: only after injectMembers returns have all thirteen fields been
    // set, so the fragment must not rely on any of them before that.
    injectTimelineViewModelFactory(instance, timelineViewModelFactoryProvider.get());
  }

  /**
   * Each static setter writes straight to the fragment field, which works only because that field
   * is not private and is visible from this package. There is no null check, so a null argument is
   * stored as is and surfaces only when the fragment uses it.
   */
  public static void injectCloudSnackbar(StableTimelineFragment instance,
      CloudSnackbar cloudSnackbar) {
    instance.cloudSnackbar = cloudSnackbar;
  }

  public static void injectExceptionHelper(StableTimelineFragment instance,
      ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  public static void injectTracker(StableTimelineFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectAndroidPermissions(StableTimelineFragment instance,
      AndroidPermissions androidPermissions) {
    instance.androidPermissions = androidPermissions;
  }

  public static void injectHostApi(StableTimelineFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  public static void injectDevicePerformanceIndicator(StableTimelineFragment instance,
      DevicePerformanceIndicator devicePerformanceIndicator) {
    instance.devicePerformanceIndicator = devicePerformanceIndicator;
  }

  public static void injectOnlineStoragePclActionExecutor(StableTimelineFragment instance,
      OnlineStoragePclActionExecutor onlineStoragePclActionExecutor) {
    instance.onlineStoragePclActionExecutor = onlineStoragePclActionExecutor;
  }

  public static void injectPclDisplayer(StableTimelineFragment instance,
      PclDisplayer pclDisplayer) {
    instance.pclDisplayer = pclDisplayer;
  }

  public static void injectAutoUploadUiState(StableTimelineFragment instance,
      AutoUploadUiState autoUploadUiState) {
    instance.autoUploadUiState = autoUploadUiState;
  }

  public static void injectOnlineStorageAccountManager(StableTimelineFragment instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  public static void injectTimelineMonitoring(StableTimelineFragment instance,
      TimelineMonitoring timelineMonitoring) {
    instance.timelineMonitoring = timelineMonitoring;
  }

  public static void injectResourceOpener(StableTimelineFragment instance,
      ResourceOpener resourceOpener) {
    instance.resourceOpener = resourceOpener;
  }

  /**
   * Same pattern for the view model factory. A second call simply overwrites the earlier value, so
   * calling injectMembers twice on one fragment replaces every field with a new get() result.
   */
  public static void injectTimelineViewModelFactory(StableTimelineFragment instance,
      TimelineViewModelFactory timelineViewModelFactory) {
    instance.timelineViewModelFactory = timelineViewModelFactory;
  }
}
