/*
 * Sets the three lateinit fields of an existing TransferNotificationBuilder: context, file
 * notification manager and notification manager proxy. create wraps the providers. injectMembers
 * reads each provider once per call, in that field order, and passes the value to the matching
 * static setter. Because the setters write straight to the fields, a single field can be set
 * without going through providers.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferNotificationBuilder_MembersInjector implements MembersInjector<TransferNotificationBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<FileNotificationManager> fileNotificationManagerProvider;

  private final Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  /**
   * The providers are kept unread until injectMembers runs, so building the injector requests
   * nothing.
   */
  public TransferNotificationBuilder_MembersInjector(Provider<Context> contextProvider, Provider<FileNotificationManager> fileNotificationManagerProvider, Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    this.contextProvider = contextProvider;
    this.fileNotificationManagerProvider = fileNotificationManagerProvider;
    this.notificationManagerProxyProvider = notificationManagerProxyProvider;
  }

  public static MembersInjector<TransferNotificationBuilder> create(Provider<Context> contextProvider, Provider<FileNotificationManager> fileNotificationManagerProvider, Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    return new TransferNotificationBuilder_MembersInjector(contextProvider, fileNotificationManagerProvider, notificationManagerProxyProvider);
  }

  /**
   * Calling this again replaces all three fields with fresh values from the providers. If one
   * provider throws, the fields after it keep their previous state.
   */
  @Override
  public void injectMembers(TransferNotificationBuilder instance) {
    injectContext(instance, contextProvider.get());
    injectFileNotificationManager(instance, fileNotificationManagerProvider.get());
    injectNotificationManagerProxy(instance, notificationManagerProxyProvider.get());
  }

  public static void injectContext(TransferNotificationBuilder instance, Context context) {
    instance.context = context;
  }

  public static void injectFileNotificationManager(TransferNotificationBuilder instance, FileNotificationManager fileNotificationManager) {
    instance.fileNotificationManager = fileNotificationManager;
  }

  /**
   * Like the other setters, this overwrites any earlier value without a check.
   */
  public static void injectNotificationManagerProxy(TransferNotificationBuilder instance, NotificationManagerProxy notificationManagerProxy) {
    instance.notificationManagerProxy = notificationManagerProxy;
  }
}
