/*
 * Dagger factory for BackupNotificationManager. get() resolves a Context and then the notification
 * proxy, and constructs a new manager on each call.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupNotificationManager_Factory implements Factory<BackupNotificationManager> {
  private final Provider<Context> contextProvider;

  /**
   * The proxy comes from its own provider, so whether managers share one proxy depends on how that
   * provider is bound.
   */
  private final Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  public BackupNotificationManager_Factory(Provider<Context> contextProvider, Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProxyProvider = notificationManagerProxyProvider;
  }

  @Override
  public BackupNotificationManager get() {
    return newInstance(contextProvider.get(), notificationManagerProxyProvider.get());
  }

  /**
   * Only keeps the providers; nothing is resolved here.
   */
  public static BackupNotificationManager_Factory create(Provider<Context> contextProvider, Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    return new BackupNotificationManager_Factory(contextProvider, notificationManagerProxyProvider);
  }

  /**
   * Direct construction from ready values, bypassing the providers.
   */
  public static BackupNotificationManager newInstance(Context context, NotificationManagerProxy notificationManagerProxy) {
    return new BackupNotificationManager(context, notificationManagerProxy);
  }
}
