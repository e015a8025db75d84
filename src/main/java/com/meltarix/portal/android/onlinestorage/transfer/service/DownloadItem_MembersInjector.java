/*
 * Sets the three injected fields of a DownloadItem: transfer queue helper, external share network
 * request and event bus notifications. create wraps the providers. injectMembers reads one value
 * from each provider per call and passes it to the matching static setter, which assigns the field
 * directly. Calling injectMembers again on the same item replaces all three fields.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadItem_MembersInjector implements MembersInjector<DownloadItem> {
  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider;

  private final Provider<EventBusNotifications> eventBusNotificationsProvider;

  /**
   * The providers are stored unread, and none is asked for a value before injectMembers runs.
   */
  public DownloadItem_MembersInjector(Provider<TransferQueueHelper> transferQueueHelperProvider, Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider, Provider<EventBusNotifications> eventBusNotificationsProvider) {
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.externalShareNetworkRequestProvider = externalShareNetworkRequestProvider;
    this.eventBusNotificationsProvider = eventBusNotificationsProvider;
  }

  public static MembersInjector<DownloadItem> create(Provider<TransferQueueHelper> transferQueueHelperProvider, Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider, Provider<EventBusNotifications> eventBusNotificationsProvider) {
    return new DownloadItem_MembersInjector(transferQueueHelperProvider, externalShareNetworkRequestProvider, eventBusNotificationsProvider);
  }

  /**
   * Fields are set in declaration order. If a provider throws, the fields after it keep their
   * earlier state, which for a new item means they stay unset.
   */
  @Override
  public void injectMembers(DownloadItem instance) {
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectExternalShareNetworkRequest(instance, externalShareNetworkRequestProvider.get());
    injectEventBusNotifications(instance, eventBusNotificationsProvider.get());
  }

  public static void injectTransferQueueHelper(DownloadItem instance, TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  /**
   * The static setters can set one field alone, without any provider.
   */
  public static void injectExternalShareNetworkRequest(DownloadItem instance, ExternalShareNetworkRequest externalShareNetworkRequest) {
    instance.externalShareNetworkRequest = externalShareNetworkRequest;
  }

  public static void injectEventBusNotifications(DownloadItem instance, EventBusNotifications eventBusNotifications) {
    instance.eventBusNotifications = eventBusNotifications;
  }
}
