/*
 * Fills the three @Inject lateinit fields of a MonitoringLogWorker for Dagger. The providers are
 * stored at construction and are asked only when injectMembers runs. injectMembers passes each
 * value to a static inject method, which writes the Kotlin field's public backing field. A caller
 * can also use the static methods to set one field alone, without any provider.
 */
package com.meltarix.portal.android.onlinestorage.monitoring;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonitoringLogWorker_MembersInjector implements MembersInjector<MonitoringLogWorker> {
  private final Provider<MonitoringLogStore> monitoringLogStoreProvider;

  private final Provider<RemoteLoggerConfig> remoteLoggerConfigProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public MonitoringLogWorker_MembersInjector(Provider<MonitoringLogStore> monitoringLogStoreProvider, Provider<RemoteLoggerConfig> remoteLoggerConfigProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.monitoringLogStoreProvider = monitoringLogStoreProvider;
    this.remoteLoggerConfigProvider = remoteLoggerConfigProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  public static MembersInjector<MonitoringLogWorker> create(Provider<MonitoringLogStore> monitoringLogStoreProvider, Provider<RemoteLoggerConfig> remoteLoggerConfigProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new MonitoringLogWorker_MembersInjector(monitoringLogStoreProvider, remoteLoggerConfigProvider, onlineStorageAccountManagerProvider);
  }

  /**
   * Asks each provider once per call, the log store first and the account manager last. If a
   * provider throws, the fields before it stay set and the rest stay uninitialized.
   */
  @Override
  public void injectMembers(MonitoringLogWorker instance) {
    injectMonitoringLogStore(instance, monitoringLogStoreProvider.get());
    injectRemoteLoggerConfig(instance, remoteLoggerConfigProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
  }

  /**
   * A null written here reads back in Kotlin as uninitialized, because lateinit treats a null
   * backing field as unset.
   */
  public static void injectMonitoringLogStore(MonitoringLogWorker instance, MonitoringLogStore monitoringLogStore) {
    instance.monitoringLogStore = monitoringLogStore;
  }

  public static void injectRemoteLoggerConfig(MonitoringLogWorker instance, RemoteLoggerConfig remoteLoggerConfig) {
    instance.remoteLoggerConfig = remoteLoggerConfig;
  }

  public static void injectOnlineStorageAccountManager(MonitoringLogWorker instance, OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }
}
