/*
 * Sets the four injected fields of a BulkUploadService: executor, transfer queue helper, usage
 * monitoring and notification manager. create wraps the providers. injectMembers reads each
 * provider once per call and passes the value to the matching static setter, which writes the
 * field directly.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import com.meltarix.portal.android.onlinestorage.monitoring.categories.usage.UsageMonitoring;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BulkUploadService_MembersInjector implements MembersInjector<BulkUploadService> {
  private final Provider<UploadServiceExecutor> executorProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<UsageMonitoring> usageMonitoringProvider;

  private final Provider<TransferNotificationManager> notificationManagerProvider;

  /**
   * The providers are stored unread, so creating the injector fetches nothing.
   */
  public BulkUploadService_MembersInjector(Provider<UploadServiceExecutor> executorProvider, Provider<TransferQueueHelper> transferQueueHelperProvider, Provider<UsageMonitoring> usageMonitoringProvider, Provider<TransferNotificationManager> notificationManagerProvider) {
    this.executorProvider = executorProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.usageMonitoringProvider = usageMonitoringProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static MembersInjector<BulkUploadService> create(Provider<UploadServiceExecutor> executorProvider, Provider<TransferQueueHelper> transferQueueHelperProvider, Provider<UsageMonitoring> usageMonitoringProvider, Provider<TransferNotificationManager> notificationManagerProvider) {
    return new BulkUploadService_MembersInjector(executorProvider, transferQueueHelperProvider, usageMonitoringProvider, notificationManagerProvider);
  }

  /**
   * Fields are set in this order: executor, queue helper, usage monitoring, then notification
   * manager. If one provider throws, the fields after it keep their previous state.
   */
  @Override
  public void injectMembers(BulkUploadService instance) {
    injectExecutor(instance, executorProvider.get());
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectUsageMonitoring(instance, usageMonitoringProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  /**
   * onStartCommand queues each upload batch on the executor set here, so it must be set before the
   * first start command.
   */
  public static void injectExecutor(BulkUploadService instance, UploadServiceExecutor executor) {
    instance.executor = executor;
  }

  public static void injectTransferQueueHelper(BulkUploadService instance, TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  /**
   * Assigns without checks, so a second call replaces the earlier monitoring object.
   */
  public static void injectUsageMonitoring(BulkUploadService instance, UsageMonitoring usageMonitoring) {
    instance.usageMonitoring = usageMonitoring;
  }

  public static void injectNotificationManager(BulkUploadService instance, TransferNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }
}
