/*
 * Dagger factory for AttentionMessagesManager. It keeps one provider per constructor argument. On
 * each get it takes a value from every provider and passes them to newInstance, which calls the
 * constructor. create and the public constructor both just wrap the five providers.
 */
package com.meltarix.portal.android.onlinestorage.advertising.attentionmessage;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttentionMessagesManager_Factory implements Factory<AttentionMessagesManager> {
  /**
   * The providers are only stored here. Nothing is requested from them until get runs.
   */
  private final Provider<AttentionMessageStore> attentionMessageStoreProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  private final Provider<QuotaRepository> quotaRepositoryProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public AttentionMessagesManager_Factory(Provider<AttentionMessageStore> attentionMessageStoreProvider, Provider<HostApi> hostApiProvider, Provider<CurrentTime> currentTimeProvider, Provider<QuotaRepository> quotaRepositoryProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.attentionMessageStoreProvider = attentionMessageStoreProvider;
    this.hostApiProvider = hostApiProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.quotaRepositoryProvider = quotaRepositoryProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  @Override
  public AttentionMessagesManager get() {
    // Builds a new manager on every call. The argument order must match the manager's constructor:
    // store, host API, current time, quota repository, account manager.
    return newInstance(attentionMessageStoreProvider.get(), hostApiProvider.get(), currentTimeProvider.get(), quotaRepositoryProvider.get(), onlineStorageAccountManagerProvider.get());
  }

  public static AttentionMessagesManager_Factory create(Provider<AttentionMessageStore> attentionMessageStoreProvider, Provider<HostApi> hostApiProvider, Provider<CurrentTime> currentTimeProvider, Provider<QuotaRepository> quotaRepositoryProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new AttentionMessagesManager_Factory(attentionMessageStoreProvider, hostApiProvider, currentTimeProvider, quotaRepositoryProvider, onlineStorageAccountManagerProvider);
  }

  /**
   * Lets a caller that already holds all five values build the manager without providers.
   */
  public static AttentionMessagesManager newInstance(AttentionMessageStore attentionMessageStore, HostApi hostApi, CurrentTime currentTime, QuotaRepository quotaRepository, OnlineStorageAccountManager onlineStorageAccountManager) {
    return new AttentionMessagesManager(attentionMessageStore, hostApi, currentTime, quotaRepository, onlineStorageAccountManager);
  }
}
