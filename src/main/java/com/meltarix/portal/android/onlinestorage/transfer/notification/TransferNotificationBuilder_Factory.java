/*
 * Creates TransferNotificationBuilder objects by passing one value from each of three providers to
 * the constructor. get asks the providers anew on each call and delegates to newInstance, while
 * create only wraps the providers. The builder's injected fields are set separately by
 * TransferNotificationBuilder_MembersInjector, not by this factory.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferNotificationBuilder_Factory implements Factory<TransferNotificationBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<FileNotificationManager> fileNotificationManagerProvider;

  private final Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  public TransferNotificationBuilder_Factory(Provider<Context> contextProvider, Provider<FileNotificationManager> fileNotificationManagerProvider, Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    this.contextProvider = contextProvider;
    this.fileNotificationManagerProvider = fileNotificationManagerProvider;
    this.notificationManagerProxyProvider = notificationManagerProxyProvider;
  }

  @Override
  public TransferNotificationBuilder get() {
    // Context, file notification manager and notification proxy are read in the constructor's
    // parameter order.
    return newInstance(contextProvider.get(), fileNotificationManagerProvider.get(), notificationManagerProxyProvider.get());
  }

  public static TransferNotificationBuilder_Factory create(Provider<Context> contextProvider, Provider<FileNotificationManager> fileNotificationManagerProvider, Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    return new TransferNotificationBuilder_Factory(contextProvider, fileNotificationManagerProvider, notificationManagerProxyProvider);
  }

  /**
   * Can be called directly when all three values are already at hand.
   */
  public static TransferNotificationBuilder newInstance(Context context, FileNotificationManager fileNotificationManager, NotificationManagerProxy notificationManagerProxy) {
    return new TransferNotificationBuilder(context, fileNotificationManager, notificationManagerProxy);
  }
}
