/*
 * Supplies IndexPixelParameters instances to the dependency graph by taking each collaborator from
 * its own Provider and passing them to the IndexPixelParameters constructor in a fixed order. The
 * constructor and create only store the providers, so nothing is resolved until get() runs. The
 * smart inbox permission store is the one collaborator handed over as a Lazy rather than as a
 * resolved instance. newInstance builds the same object for callers that already hold resolved
 * values and a Lazy, without going through any provider.
 */
package com.meltarix.portal.tracking;

import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndexPixelParameters_Factory implements Factory<IndexPixelParameters> {
  private final Provider<CrashTrackingOptOutPreferences> crashTrackingOptOutPreferencesProvider;

  /**
   * Kept as a Provider rather than resolved up front, because get() wraps it in a Lazy so the
   * permission store is created only when IndexPixelParameters first asks for it.
   */
  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<BillingUserInventory> billingUserInventoryProvider;

  private final Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<AppWidgetDatabase> appWidgetDatabaseProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Only stores the providers and creates no dependency here, so a provider that fails raises its
   * error only when get() is called.
   */
  public IndexPixelParameters_Factory(
      Provider<CrashTrackingOptOutPreferences> crashTrackingOptOutPreferencesProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<AppWidgetDatabase> appWidgetDatabaseProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.crashTrackingOptOutPreferencesProvider = crashTrackingOptOutPreferencesProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.billingUserInventoryProvider = billingUserInventoryProvider;
    this.dayAndNightModeHelperProvider = dayAndNightModeHelperProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.appWidgetDatabaseProvider = appWidgetDatabaseProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public IndexPixelParameters get() {
    // Each call builds a new IndexPixelParameters and calls get() on seven providers, so whether
    // those collaborators are shared or fresh depends on each provider's own scoping.
    // DoubleCheck.lazy makes the permission-store provider resolve at most once for each returned
    // Lazy, on its first use.
    return new IndexPixelParameters(
        crashTrackingOptOutPreferencesProvider.get(),
        DoubleCheck.lazy(smartInboxPermissionStoreProvider),
        payMailManagerProvider.get(),
        billingUserInventoryProvider.get(),
        dayAndNightModeHelperProvider.get(),
        folderRepositoryProvider.get(),
        appWidgetDatabaseProvider.get(),
        featureManagerProvider.get());
  }

  /**
   * Static entry point for wiring the graph. It behaves the same as the constructor called with
   * the same providers in the same order.
   */
  public static IndexPixelParameters_Factory create(
      Provider<CrashTrackingOptOutPreferences> crashTrackingOptOutPreferencesProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<AppWidgetDatabase> appWidgetDatabaseProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new IndexPixelParameters_Factory(crashTrackingOptOutPreferencesProvider,
        smartInboxPermissionStoreProvider, payMailManagerProvider, billingUserInventoryProvider,
        dayAndNightModeHelperProvider, folderRepositoryProvider, appWidgetDatabaseProvider,
        featureManagerProvider);
  }

  /**
   * Builds IndexPixelParameters straight from already-resolved values and skips the providers, so
   * the caller must supply its own Lazy for the permission store.
   */
  public static IndexPixelParameters newInstance(
      CrashTrackingOptOutPreferences crashTrackingOptOutPreferences,
      Lazy<SmartInboxPermissionStore> smartInboxPermissionStore, PayMailManager payMailManager,
      BillingUserInventory billingUserInventory, DayAndNightModeHelper dayAndNightModeHelper,
      FolderRepository folderRepository, AppWidgetDatabase appWidgetDatabase,
      FeatureManager featureManager) {
    return new IndexPixelParameters(crashTrackingOptOutPreferences, smartInboxPermissionStore,
        payMailManager, billingUserInventory, dayAndNightModeHelper, folderRepository,
        appWidgetDatabase, featureManager);
  }
}
