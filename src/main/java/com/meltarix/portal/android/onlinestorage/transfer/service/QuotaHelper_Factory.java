/*
 * Builds QuotaHelper objects from eight providers. create stores the providers. get reads each one
 * once per call, in the constructor's order, and passes the values to newInstance, which calls the
 * constructor. newInstance needs no providers, so a caller holding all eight values can build a
 * helper directly. Each get makes a new helper, and the providers decide whether its dependencies
 * are shared.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuotaHelper_Factory implements Factory<QuotaHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<UpsellingPreferences> upsellingPreferencesProvider;

  private final Provider<UpsellingConfig> upsellingConfigProvider;

  private final Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider;

  /**
   * The providers are kept unread, so no dependency is created until get runs.
   */
  public QuotaHelper_Factory(Provider<Context> contextProvider, Provider<UpsellingPreferences> upsellingPreferencesProvider, Provider<UpsellingConfig> upsellingConfigProvider, Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider, Provider<HostApi> hostApiProvider, Provider<Tracker> trackerProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider) {
    this.contextProvider = contextProvider;
    this.upsellingPreferencesProvider = upsellingPreferencesProvider;
    this.upsellingConfigProvider = upsellingConfigProvider;
    this.quotaNotificationBuilderProvider = quotaNotificationBuilderProvider;
    this.hostApiProvider = hostApiProvider;
    this.trackerProvider = trackerProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.upsellingLabelBuilderProvider = upsellingLabelBuilderProvider;
  }

  /**
   * A provider that throws stops the call before the constructor runs, so no half-built helper is
   * returned.
   */
  @Override
  public QuotaHelper get() {
    // The order is context, upselling preferences, upselling config, quota notification builder,
    // host API, tracker, account manager, then upselling label builder. Each parameter has a
    // distinct type, so reordering the QuotaHelper constructor fails to compile here instead of
    // mixing values up.
    return newInstance(contextProvider.get(), upsellingPreferencesProvider.get(), upsellingConfigProvider.get(), quotaNotificationBuilderProvider.get(), hostApiProvider.get(), trackerProvider.get(), onlineStorageAccountManagerProvider.get(), upsellingLabelBuilderProvider.get());
  }

  /**
   * Returns a new factory on every call, and nothing is cached between calls.
   */
  public static QuotaHelper_Factory create(Provider<Context> contextProvider, Provider<UpsellingPreferences> upsellingPreferencesProvider, Provider<UpsellingConfig> upsellingConfigProvider, Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider, Provider<HostApi> hostApiProvider, Provider<Tracker> trackerProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider) {
    return new QuotaHelper_Factory(contextProvider, upsellingPreferencesProvider, upsellingConfigProvider, quotaNotificationBuilderProvider, hostApiProvider, trackerProvider, onlineStorageAccountManagerProvider, upsellingLabelBuilderProvider);
  }

  /**
   * get also builds through this method, so a change to the constructor's parameters needs
   * updating only here and in the provider list.
   */
  public static QuotaHelper newInstance(Context context, UpsellingPreferences upsellingPreferences, UpsellingConfig upsellingConfig, QuotaNotificationBuilder quotaNotificationBuilder, HostApi hostApi, Tracker tracker, OnlineStorageAccountManager onlineStorageAccountManager, UpsellingLabelBuilder upsellingLabelBuilder) {
    return new QuotaHelper(context, upsellingPreferences, upsellingConfig, quotaNotificationBuilder, hostApi, tracker, onlineStorageAccountManager, upsellingLabelBuilder);
  }
}
