/*
 * Fills the three injected fields of a BulkDownloadService: executor, transfer queue helper and
 * notification manager. create wraps the providers. injectMembers takes one value from each
 * provider per call and hands it to the matching static setter, which assigns the field directly.
 * A Service is created by the system rather than by a factory, so its dependencies are set on the
 * finished instance this way.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BulkDownloadService_MembersInjector implements MembersInjector<BulkDownloadService> {
  private final Provider<DownloadServiceExecutor> executorProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<TransferNotificationManager> notificationManagerProvider;

  public BulkDownloadService_MembersInjector(Provider<DownloadServiceExecutor> executorProvider, Provider<TransferQueueHelper> transferQueueHelperProvider, Provider<TransferNotificationManager> notificationManagerProvider) {
    this.executorProvider = executorProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static MembersInjector<BulkDownloadService> create(Provider<DownloadServiceExecutor> executorProvider, Provider<TransferQueueHelper> transferQueueHelperProvider, Provider<TransferNotificationManager> notificationManagerProvider) {
    return new BulkDownloadService_MembersInjector(executorProvider, transferQueueHelperProvider, notificationManagerProvider);
  }

  /**
   * Fields are set in this order: executor, queue helper, then notification manager. A provider
   * that throws leaves the later fields unset.
   */
  @Override
  public void injectMembers(BulkDownloadService instance) {
    injectExecutor(instance, executorProvider.get());
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  public static void injectExecutor(BulkDownloadService instance, DownloadServiceExecutor executor) {
    instance.executor = executor;
  }

  public static void injectTransferQueueHelper(BulkDownloadService instance, TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  /**
   * Overwrites any earlier manager, and the service sees the new one the next time it reads the
   * field.
   */
  public static void injectNotificationManager(BulkDownloadService instance, TransferNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }
}
