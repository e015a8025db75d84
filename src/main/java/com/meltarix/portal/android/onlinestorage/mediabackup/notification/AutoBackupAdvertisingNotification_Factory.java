/*
 * Dagger factory for AutoBackupAdvertisingNotification, built from a context, a tracker and the
 * notification manager proxy. get() resolves the three providers at call time and passes them to
 * newInstance, which calls the constructor, so every call yields a new notification helper.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoBackupAdvertisingNotification_Factory implements Factory<AutoBackupAdvertisingNotification> {
  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  public AutoBackupAdvertisingNotification_Factory(Provider<Context> contextProvider, Provider<Tracker> trackerProvider, Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.notificationManagerProxyProvider = notificationManagerProxyProvider;
  }

  @Override
  public AutoBackupAdvertisingNotification get() {
    // Providers are asked in constructor order: context, tracker, proxy.
    return newInstance(contextProvider.get(), trackerProvider.get(), notificationManagerProxyProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public static AutoBackupAdvertisingNotification_Factory create(Provider<Context> contextProvider, Provider<Tracker> trackerProvider, Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    return new AutoBackupAdvertisingNotification_Factory(contextProvider, trackerProvider, notificationManagerProxyProvider);
  }

  /**
   * Builds the helper from values the caller already holds; the argument order matches the Kotlin
   * constructor's.
   */
  public static AutoBackupAdvertisingNotification newInstance(Context context, Tracker tracker, NotificationManagerProxy notificationManagerProxy) {
    return new AutoBackupAdvertisingNotification(context, tracker, notificationManagerProxy);
  }
}
