/*
 * Sets the three lateinit fields of an UploadItem from stored Dagger providers. The constructor,
 * or create, keeps the providers; injectMembers pulls one value from each in declaration order,
 * and each static inject method performs a single direct field write.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadItem_MembersInjector implements MembersInjector<UploadItem> {
  /**
   * Providers are held instead of values, so each injected UploadItem gets whatever its provider
   * returns at injection time, whether a shared instance or a new one.
   */
  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider;

  private final Provider<EventBusNotifications> eventBusNotificationsProvider;

  public UploadItem_MembersInjector(Provider<TransferQueueHelper> transferQueueHelperProvider, Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider, Provider<EventBusNotifications> eventBusNotificationsProvider) {
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.externalShareNetworkRequestProvider = externalShareNetworkRequestProvider;
    this.eventBusNotificationsProvider = eventBusNotificationsProvider;
  }

  /**
   * Same as the constructor, but typed as the MembersInjector interface.
   */
  public static MembersInjector<UploadItem> create(Provider<TransferQueueHelper> transferQueueHelperProvider, Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider, Provider<EventBusNotifications> eventBusNotificationsProvider) {
    return new UploadItem_MembersInjector(transferQueueHelperProvider, externalShareNetworkRequestProvider, eventBusNotificationsProvider);
  }

  @Override
  public void injectMembers(UploadItem instance) {
    // The order follows the field declarations. If a provider throws, the later fields of this
    // instance stay unset.
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectExternalShareNetworkRequest(instance, externalShareNetworkRequestProvider.get());
    injectEventBusNotifications(instance, eventBusNotificationsProvider.get());
  }

  /**
   * Each static setter writes one field and can be called on its own to replace a single
   * dependency.
   */
  public static void injectTransferQueueHelper(UploadItem instance, TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  public static void injectExternalShareNetworkRequest(UploadItem instance, ExternalShareNetworkRequest externalShareNetworkRequest) {
    instance.externalShareNetworkRequest = externalShareNetworkRequest;
  }

  public static void injectEventBusNotifications(UploadItem instance, EventBusNotifications eventBusNotifications) {
    instance.eventBusNotifications = eventBusNotifications;
  }
}
