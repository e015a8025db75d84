/*
 * Builds QuotaNotificationBuilder objects from five providers. create stores the providers. get
 * pulls one value from each provider, in constructor order, and passes them to newInstance, which
 * calls the constructor directly and needs no provider. Each get returns a new builder, and the
 * providers decide whether the objects it receives are shared.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuotaNotificationBuilder_Factory implements Factory<QuotaNotificationBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<FileNotificationManager> fileNotificationManagerProvider;

  private final Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider;

  /**
   * The providers are kept unread, and none is called until get runs, so building the factory
   * requests no dependency.
   */
  public QuotaNotificationBuilder_Factory(Provider<Context> contextProvider, Provider<FileNotificationManager> fileNotificationManagerProvider, Provider<NotificationManagerProxy> notificationManagerProxyProvider, Provider<Tracker> trackerProvider, Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider) {
    this.contextProvider = contextProvider;
    this.fileNotificationManagerProvider = fileNotificationManagerProvider;
    this.notificationManagerProxyProvider = notificationManagerProxyProvider;
    this.trackerProvider = trackerProvider;
    this.upsellingLabelBuilderProvider = upsellingLabelBuilderProvider;
  }

  /**
   * The provider order must match the QuotaNotificationBuilder constructor: context, file
   * notification manager, notification proxy, tracker, then upselling label builder.
   */
  @Override
  public QuotaNotificationBuilder get() {
    return newInstance(contextProvider.get(), fileNotificationManagerProvider.get(), notificationManagerProxyProvider.get(), trackerProvider.get(), upsellingLabelBuilderProvider.get());
  }

  /**
   * Returns a new factory on every call, holding the five providers as given.
   */
  public static QuotaNotificationBuilder_Factory create(Provider<Context> contextProvider, Provider<FileNotificationManager> fileNotificationManagerProvider, Provider<NotificationManagerProxy> notificationManagerProxyProvider, Provider<Tracker> trackerProvider, Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider) {
    return new QuotaNotificationBuilder_Factory(contextProvider, fileNotificationManagerProvider, notificationManagerProxyProvider, trackerProvider, upsellingLabelBuilderProvider);
  }

  /**
   * Builds the object without providers, for callers that already hold all five values.
   */
  public static QuotaNotificationBuilder newInstance(Context context, FileNotificationManager fileNotificationManager, NotificationManagerProxy notificationManagerProxy, Tracker tracker, UpsellingLabelBuilder upsellingLabelBuilder) {
    return new QuotaNotificationBuilder(context, fileNotificationManager, notificationManagerProxy, tracker, upsellingLabelBuilder);
  }
}
