/*
 * Sets each injected dependency of an OnAppUpdatedReceiver by writing it straight into the
 * receiver's field, with one static method per field. The methods keep no state and need no order
 * among themselves. A repeated call overwrites the earlier value. The receiver's fields must be
 * reachable from this package, since they are assigned directly.
 */
package com.meltarix.portal.receiver;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.core.controller.rest.RestNonPersistedCommandsExecutor;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;

/** Dagger's field injection of OnAppUpdatedReceiver. */
public final class OnAppUpdatedReceiver_MembersInjector {
  /**
   * Private and empty, so the class is never instantiated and only holds its static methods.
   */
  private OnAppUpdatedReceiver_MembersInjector() {
  }

  /**
   * Nothing here checks for null; whatever value is passed is stored as is.
   */
  public static void injectContext(OnAppUpdatedReceiver instance, Context context) {
    instance.context = context;
  }

  public static void injectPreferences(OnAppUpdatedReceiver instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectRestNonPersistedCommandsExecutor(OnAppUpdatedReceiver instance,
      RestNonPersistedCommandsExecutor restNonPersistedCommandsExecutor) {
    instance.restNonPersistedCommandsExecutor = restNonPersistedCommandsExecutor;
  }

  public static void injectMailProviderClient(OnAppUpdatedReceiver instance, MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  public static void injectConfigUpdater(OnAppUpdatedReceiver instance, ConfigUpdater configUpdater) {
    instance.configUpdater = configUpdater;
  }

  public static void injectTracker(OnAppUpdatedReceiver instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * The field is named onboardingWizardConfig but holds the shared-preferences wrapper type.
   */
  public static void injectOnboardingWizardConfig(OnAppUpdatedReceiver instance,
      OnboardingWizardConfigSharedPrefWrapper onboardingWizardConfig) {
    instance.onboardingWizardConfig = onboardingWizardConfig;
  }

  public static void injectPlayStoreAvailabilityHelper(OnAppUpdatedReceiver instance,
      PlayStoreAvailabilityHelper playStoreAvailabilityHelper) {
    instance.playStoreAvailabilityHelper = playStoreAvailabilityHelper;
  }

  /**
   * Takes the nested Enqueuer type of OutboxSyncWorker, not the worker itself.
   */
  public static void injectOutboxSyncWorkerEnqueuer(OnAppUpdatedReceiver instance,
      OutboxSyncWorker.Enqueuer outboxSyncWorkerEnqueuer) {
    instance.outboxSyncWorkerEnqueuer = outboxSyncWorkerEnqueuer;
  }
}
