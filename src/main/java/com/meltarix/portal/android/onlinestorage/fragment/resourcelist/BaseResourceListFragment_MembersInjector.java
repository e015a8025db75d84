/*
 * Sets the twelve package-access fields of the resource-list base fragment. Providers are stored
 * at construction. injectMembers calls get() on each in field order and passes the result to a
 * static setter. Because the target type is the abstract base, one injector fills the shared
 * fields of any concrete list fragment handed to it.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist;

import android.content.Context;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.PowerManagerHelper;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Has to stay in the fragment's package, since the fields it writes have package access; from any
 * other package none of the setters would compile.
 */
public final class BaseResourceListFragment_MembersInjector implements MembersInjector<BaseResourceListFragment> {
  /**
   * One final Provider per field of the base; none is replaced later, so the injector always draws
   * from the bindings it was built with.
   */
  private final Provider<Tracker> trackerProvider;

  /**
   * A Provider of Context like the others; its value lands in the plain field, not in Fragment's
   * own context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<PowerManagerHelper> powerManagerHelperProvider;

  private final Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<CloudSnackbar> cloudSnackbarProvider;

  private final Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

  private final Provider<ResourceOpener> resourceOpenerProvider;

  /**
   * Only stores the providers, so building the injector creates none of the services.
   */
  public BaseResourceListFragment_MembersInjector(Provider<Tracker> trackerProvider, Provider<Context> contextProvider, Provider<TransferQueueHelper> transferQueueHelperProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<HostApi> hostApiProvider, Provider<RxCommandExecutor> rxCommandExecutorProvider, Provider<PowerManagerHelper> powerManagerHelperProvider, Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider, Provider<ExceptionHelper> exceptionHelperProvider, Provider<CloudSnackbar> cloudSnackbarProvider, Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider, Provider<ResourceOpener> resourceOpenerProvider) {
    this.trackerProvider = trackerProvider;
    this.contextProvider = contextProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.hostApiProvider = hostApiProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.powerManagerHelperProvider = powerManagerHelperProvider;
    this.devicePerformanceIndicatorProvider = devicePerformanceIndicatorProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.cloudSnackbarProvider = cloudSnackbarProvider;
    this.resourceOpenerDeciderProvider = resourceOpenerDeciderProvider;
    this.resourceOpenerProvider = resourceOpenerProvider;
  }

  /**
   * Same twelve providers in constructor order; each has a distinct type, so a swapped argument
   * fails to compile.
   */
  public static MembersInjector<BaseResourceListFragment> create(Provider<Tracker> trackerProvider, Provider<Context> contextProvider, Provider<TransferQueueHelper> transferQueueHelperProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<HostApi> hostApiProvider, Provider<RxCommandExecutor> rxCommandExecutorProvider, Provider<PowerManagerHelper> powerManagerHelperProvider, Provider<DevicePerformanceIndicator> devicePerformanceIndicatorProvider, Provider<ExceptionHelper> exceptionHelperProvider, Provider<CloudSnackbar> cloudSnackbarProvider, Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider, Provider<ResourceOpener> resourceOpenerProvider) {
    return new BaseResourceListFragment_MembersInjector(trackerProvider, contextProvider, transferQueueHelperProvider, onlineStorageAccountManagerProvider, hostApiProvider, rxCommandExecutorProvider, powerManagerHelperProvider, devicePerformanceIndicatorProvider, exceptionHelperProvider, cloudSnackbarProvider, resourceOpenerDeciderProvider, resourceOpenerProvider);
  }

  @Override
  public void injectMembers(BaseResourceListFragment instance) {
    // One get() per field, top to bottom; if a provider throws, the pass stops and the fields
    // after it stay null, leaving the fragment partly filled.
    injectTracker(instance, trackerProvider.get());
    // No setter reads an earlier field, so the order of the pass matters only for which fields are
    // left unset when a provider fails.
    injectContext(instance, contextProvider.get());
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectRxCommandExecutor(instance, rxCommandExecutorProvider.get());
    // The power and device-performance helpers are drawn here like the rest; injection calls
    // nothing on them.
    injectPowerManagerHelper(instance, powerManagerHelperProvider.get());
    injectDevicePerformanceIndicator(instance, devicePerformanceIndicatorProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectCloudSnackbar(instance, cloudSnackbarProvider.get());
    injectResourceOpenerDecider(instance, resourceOpenerDeciderProvider.get());
    // Last step. On normal return every field has been assigned, though a null from a provider is
    // stored as null.
    injectResourceOpener(instance, resourceOpenerProvider.get());
  }

  /**
   * Static setters accept any instance of the base, so one service can be set on a concrete
   * subclass without running the whole pass.
   */
  public static void injectTracker(BaseResourceListFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * Writes the field only; Fragment's getContext() is unaffected.
   */
  public static void injectContext(BaseResourceListFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectTransferQueueHelper(BaseResourceListFragment instance, TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  public static void injectOnlineStorageAccountManager(BaseResourceListFragment instance, OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  public static void injectHostApi(BaseResourceListFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  public static void injectRxCommandExecutor(BaseResourceListFragment instance, RxCommandExecutor rxCommandExecutor) {
    instance.rxCommandExecutor = rxCommandExecutor;
  }

  public static void injectPowerManagerHelper(BaseResourceListFragment instance, PowerManagerHelper powerManagerHelper) {
    instance.powerManagerHelper = powerManagerHelper;
  }

  public static void injectDevicePerformanceIndicator(BaseResourceListFragment instance, DevicePerformanceIndicator devicePerformanceIndicator) {
    instance.devicePerformanceIndicator = devicePerformanceIndicator;
  }

  public static void injectExceptionHelper(BaseResourceListFragment instance, ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  public static void injectCloudSnackbar(BaseResourceListFragment instance, CloudSnackbar cloudSnackbar) {
    instance.cloudSnackbar = cloudSnackbar;
  }

  public static void injectResourceOpenerDecider(BaseResourceListFragment instance, ResourceOpenerDecider resourceOpenerDecider) {
    instance.resourceOpenerDecider = resourceOpenerDecider;
  }

  /**
   * Last setter; like the others it writes one field and returns, reading nothing from the
   * fragment.
   */
  public static void injectResourceOpener(BaseResourceListFragment instance, ResourceOpener resourceOpener) {
    instance.resourceOpener = resourceOpener;
  }
}
