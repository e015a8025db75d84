/*
 * Fills the five lateinit fields of a TransferService from Dagger providers. The constructor, or
 * create, stores one Provider per field. injectMembers then calls get on each provider and passes
 * the value to a static setter that assigns the field directly. This works because Kotlin exposes
 * a lateinit property's backing field with the visibility of its setter, here public. Each static
 * setter can also be called on its own to set a single field.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferService_MembersInjector implements MembersInjector<TransferService> {
  /**
   * The injector keeps providers rather than values, so every injectMembers call asks each
   * provider afresh, and one injector can serve many service instances.
   */
  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<FileNotificationManager> channelManagerProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<AutoUploadUiState> autoUploadUiStateProvider;

  public TransferService_MembersInjector(Provider<NetworkUtils> networkUtilsProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<FileNotificationManager> channelManagerProvider, Provider<AutoUploadManager> autoUploadManagerProvider, Provider<AutoUploadUiState> autoUploadUiStateProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.channelManagerProvider = channelManagerProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.autoUploadUiStateProvider = autoUploadUiStateProvider;
  }

  /**
   * Static equivalent of the constructor that returns the MembersInjector interface type.
   */
  public static MembersInjector<TransferService> create(Provider<NetworkUtils> networkUtilsProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<FileNotificationManager> channelManagerProvider, Provider<AutoUploadManager> autoUploadManagerProvider, Provider<AutoUploadUiState> autoUploadUiStateProvider) {
    return new TransferService_MembersInjector(networkUtilsProvider, onlineStorageAccountManagerProvider, channelManagerProvider, autoUploadManagerProvider, autoUploadUiStateProvider);
  }

  @Override
  public void injectMembers(TransferService instance) {
    // Providers are queried in field declaration order. If one throws, for example the third, the
    // first two fields are already assigned on this instance and the last three stay
    // uninitialized.
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectChannelManager(instance, channelManagerProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectAutoUploadUiState(instance, autoUploadUiStateProvider.get());
  }

  /**
   * Writes the field directly, bypassing the Kotlin setter. A null argument leaves the lateinit
   * property reading as uninitialized.
   */
  public static void injectNetworkUtils(TransferService instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectOnlineStorageAccountManager(TransferService instance, OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  public static void injectChannelManager(TransferService instance, FileNotificationManager channelManager) {
    instance.channelManager = channelManager;
  }

  public static void injectAutoUploadManager(TransferService instance, AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  public static void injectAutoUploadUiState(TransferService instance, AutoUploadUiState autoUploadUiState) {
    instance.autoUploadUiState = autoUploadUiState;
  }
}
