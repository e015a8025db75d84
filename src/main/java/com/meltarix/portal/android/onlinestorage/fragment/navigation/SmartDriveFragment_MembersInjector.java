/*
 * Fills the drive fragment's eleven lateinit services. The constructor or create keeps one
 * Provider per field. injectMembers draws from each in declaration order and hands the value to a
 * static setter that writes the field. Nothing is cached between calls, so one injector can serve
 * several fragments, each getting what its providers return at that moment.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.Onboarding;
import com.meltarix.portal.android.onlinestorage.config.ExperimentalFeaturesConfig;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus;
import com.meltarix.portal.android.onlinestorage.modules.OnlineStorageIntentResolver;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.usage.UsageMonitoring;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Java can write the fragment's lateinit vars directly because Kotlin makes their backing fields
 * as visible as their setters.
 */
public final class SmartDriveFragment_MembersInjector implements MembersInjector<SmartDriveFragment> {
  /**
   * One final Provider per fragment field; none is replaced later, so the injector always draws
   * from the bindings it was built with.
   */
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<Navigation> navigationProvider;

  private final Provider<UsageMonitoring> usageMonitoringProvider;

  private final Provider<ResourceExplorerProvider> resourceExplorerProviderProvider;

  private final Provider<ExperimentalFeaturesConfig> experimentalFeaturesConfigProvider;

  private final Provider<OnlineStorageIntentResolver> intentResolverProvider;

  private final Provider<Onboarding> onboardingProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider;

  /**
   * Parameters follow the fragment's field order; they are only stored, so no dependency is built
   * before the first injectMembers call.
   */
  public SmartDriveFragment_MembersInjector(Provider<OnlineStorageAccountManager> accountManagerProvider, Provider<HostApi> hostApiProvider, Provider<Tracker> trackerProvider, Provider<Navigation> navigationProvider, Provider<UsageMonitoring> usageMonitoringProvider, Provider<ResourceExplorerProvider> resourceExplorerProviderProvider, Provider<ExperimentalFeaturesConfig> experimentalFeaturesConfigProvider, Provider<OnlineStorageIntentResolver> intentResolverProvider, Provider<Onboarding> onboardingProvider, Provider<AndroidPermissions> androidPermissionsProvider, Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.hostApiProvider = hostApiProvider;
    this.trackerProvider = trackerProvider;
    this.navigationProvider = navigationProvider;
    this.usageMonitoringProvider = usageMonitoringProvider;
    this.resourceExplorerProviderProvider = resourceExplorerProviderProvider;
    this.experimentalFeaturesConfigProvider = experimentalFeaturesConfigProvider;
    this.intentResolverProvider = intentResolverProvider;
    this.onboardingProvider = onboardingProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.singleEventStoragePermissionRevokedEventBusProvider = singleEventStoragePermissionRevokedEventBusProvider;
  }

  /**
   * Same providers in the same order as the constructor; all eleven types differ, so a provider in
   * the wrong slot fails to compile.
   */
  public static MembersInjector<SmartDriveFragment> create(Provider<OnlineStorageAccountManager> accountManagerProvider, Provider<HostApi> hostApiProvider, Provider<Tracker> trackerProvider, Provider<Navigation> navigationProvider, Provider<UsageMonitoring> usageMonitoringProvider, Provider<ResourceExplorerProvider> resourceExplorerProviderProvider, Provider<ExperimentalFeaturesConfig> experimentalFeaturesConfigProvider, Provider<OnlineStorageIntentResolver> intentResolverProvider, Provider<Onboarding> onboardingProvider, Provider<AndroidPermissions> androidPermissionsProvider, Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider) {
    return new SmartDriveFragment_MembersInjector(accountManagerProvider, hostApiProvider, trackerProvider, navigationProvider, usageMonitoringProvider, resourceExplorerProviderProvider, experimentalFeaturesConfigProvider, intentResolverProvider, onboardingProvider, androidPermissionsProvider, singleEventStoragePermissionRevokedEventBusProvider);
  }

  @Override
  public void injectMembers(SmartDriveFragment instance) {
    // One get() per field, top to bottom; if a provider throws, the pass stops and the fields
    // below keep their uninitialized state, so the fragment fails when it first reads one of them.
    injectAccountManager(instance, accountManagerProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectTracker(instance, trackerProvider.get());
    // Navigation gets its own provider, even though its switching functions are static on the
    // companion and need no instance.
    injectNavigation(instance, navigationProvider.get());
    injectUsageMonitoring(instance, usageMonitoringProvider.get());
    injectResourceExplorerProvider(instance, resourceExplorerProviderProvider.get());
    injectExperimentalFeaturesConfig(instance, experimentalFeaturesConfigProvider.get());
    injectIntentResolver(instance, intentResolverProvider.get());
    injectOnboarding(instance, onboardingProvider.get());
    injectAndroidPermissions(instance, androidPermissionsProvider.get());
    // Last in the pass; after it returns, all eleven fields have been assigned.
    injectSingleEventStoragePermissionRevokedEventBus(instance, singleEventStoragePermissionRevokedEventBusProvider.get());
  }

  /**
   * Static setters let a caller set one service alone, for example only accountManager, without
   * building the injector.
   */
  public static void injectAccountManager(SmartDriveFragment instance, OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectHostApi(SmartDriveFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  public static void injectTracker(SmartDriveFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectNavigation(SmartDriveFragment instance, Navigation navigation) {
    instance.navigation = navigation;
  }

  public static void injectUsageMonitoring(SmartDriveFragment instance, UsageMonitoring usageMonitoring) {
    instance.usageMonitoring = usageMonitoring;
  }

  public static void injectResourceExplorerProvider(SmartDriveFragment instance, ResourceExplorerProvider resourceExplorerProvider) {
    // The value is the ResourceExplorerProvider itself; the injector field with the doubled
    // ...ProviderProvider name is the javax Provider that yields it.
    instance.resourceExplorerProvider = resourceExplorerProvider;
  }

  public static void injectExperimentalFeaturesConfig(SmartDriveFragment instance, ExperimentalFeaturesConfig experimentalFeaturesConfig) {
    instance.experimentalFeaturesConfig = experimentalFeaturesConfig;
  }

  public static void injectIntentResolver(SmartDriveFragment instance, OnlineStorageIntentResolver intentResolver) {
    instance.intentResolver = intentResolver;
  }

  public static void injectOnboarding(SmartDriveFragment instance, Onboarding onboarding) {
    instance.onboarding = onboarding;
  }

  public static void injectAndroidPermissions(SmartDriveFragment instance, AndroidPermissions androidPermissions) {
    instance.androidPermissions = androidPermissions;
  }

  public static void injectSingleEventStoragePermissionRevokedEventBus(SmartDriveFragment instance, SingleEventStoragePermissionRevokedEventBus singleEventStoragePermissionRevokedEventBus) {
    // No setter checks its argument. If a null is assigned, the lateinit field still reads as
    // uninitialized, so any access throws UninitializedPropertyAccessException.
    instance.singleEventStoragePermissionRevokedEventBus = singleEventStoragePermissionRevokedEventBus;
  }
}
