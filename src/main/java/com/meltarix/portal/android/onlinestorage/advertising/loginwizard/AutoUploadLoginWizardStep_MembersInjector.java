/*
 * Fills the injectable fields of an AutoUploadLoginWizardStep that the caller has already created,
 * using seven providers stored at construction. injectMembers resolves each provider once and
 * passes the value to a static inject method that writes one field directly. The static methods
 * can also be called on their own to set a single field. Because the fields are assigned directly
 * from this class, they must stay visible to this package, and renaming a field or making it
 * private means changing the matching inject method.
 */
package com.meltarix.portal.android.onlinestorage.advertising.loginwizard;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.config.AbTestingConfig;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadEnabler;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoUploadLoginWizardStep_MembersInjector
    implements MembersInjector<AutoUploadLoginWizardStep> {
  /**
   * Providers stay unresolved until injectMembers runs. One injector can therefore serve many
   * wizard step instances, each getting whatever its providers return at that call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<BackupFolderListFinishedEventBus>
      backupFolderListFinishedEventBusProvider;

  private final Provider<AutoUploadEnabler> autoUploadEnablerProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<AbTestingConfig> abTestingConfigProvider;

  /**
   * Only stores the providers. A null provider is not noticed until injectMembers calls get on it
   * and throws a NullPointerException.
   */
  public AutoUploadLoginWizardStep_MembersInjector(
      Provider<Context> contextProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<BackupFolderListFinishedEventBus> backupFolderListFinishedEventBusProvider,
      Provider<AutoUploadEnabler> autoUploadEnablerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<AbTestingConfig> abTestingConfigProvider) {
    this.contextProvider = contextProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.backupFolderListFinishedEventBusProvider = backupFolderListFinishedEventBusProvider;
    this.autoUploadEnablerProvider = autoUploadEnablerProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.trackerProvider = trackerProvider;
    this.abTestingConfigProvider = abTestingConfigProvider;
  }

  /**
   * Static alternative to the constructor. It returns the injector typed as MembersInjector, which
   * hides the concrete class from callers.
   */
  public static MembersInjector<AutoUploadLoginWizardStep> create(
      Provider<Context> contextProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<BackupFolderListFinishedEventBus> backupFolderListFinishedEventBusProvider,
      Provider<AutoUploadEnabler> autoUploadEnablerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<AbTestingConfig> abTestingConfigProvider) {
    return new AutoUploadLoginWizardStep_MembersInjector(
        contextProvider,
        androidPermissionsProvider,
        backupFolderListFinishedEventBusProvider,
        autoUploadEnablerProvider,
        autoUploadManagerProvider,
        trackerProvider,
        abTestingConfigProvider);
  }

  /**
   * Sets the seven fields in a fixed order, context first and abTestingConfig last. If a provider
   * throws part way, the fields before it are already set and the rest keep their old values.
   * Calling this twice overwrites every field with fresh provider results.
   */
  @Override
  public void injectMembers(AutoUploadLoginWizardStep instance) {
    injectContext(instance, contextProvider.get());
    injectAndroidPermissions(instance, androidPermissionsProvider.get());
    injectBackupFolderListFinishedEventBus(
        instance, backupFolderListFinishedEventBusProvider.get());
    injectAutoUploadEnabler(instance, autoUploadEnablerProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectAbTestingConfig(instance, abTestingConfigProvider.get());
  }

  /**
   * Each static inject method is a single field write with no check, so passing null leaves that
   * field null on the instance.
   */
  public static void injectContext(AutoUploadLoginWizardStep instance, Context context) {
    instance.context = context;
  }

  public static void injectAndroidPermissions(
      AutoUploadLoginWizardStep instance, AndroidPermissions androidPermissions) {
    instance.androidPermissions = androidPermissions;
  }

  public static void injectBackupFolderListFinishedEventBus(
      AutoUploadLoginWizardStep instance,
      BackupFolderListFinishedEventBus backupFolderListFinishedEventBus) {
    instance.backupFolderListFinishedEventBus = backupFolderListFinishedEventBus;
  }

  public static void injectAutoUploadEnabler(
      AutoUploadLoginWizardStep instance, AutoUploadEnabler autoUploadEnabler) {
    instance.autoUploadEnabler = autoUploadEnabler;
  }

  public static void injectAutoUploadManager(
      AutoUploadLoginWizardStep instance, AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  public static void injectTracker(AutoUploadLoginWizardStep instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectAbTestingConfig(
      AutoUploadLoginWizardStep instance, AbTestingConfig abTestingConfig) {
    instance.abTestingConfig = abTestingConfig;
  }
}
