/*
 * Builds TransferNotificationManager objects from five providers. get reads the context, queue
 * helper, tracker store, tracker and notification builder in the constructor's order and hands
 * them to newInstance. create only stores the providers, so nothing is requested until get runs.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferNotificationManager_Factory implements Factory<TransferNotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<TrackerStore> trackerStoreProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<TransferNotificationBuilder> transferNotificationBuilderProvider;

  /**
   * The providers are stored unread, so a provider that fails shows its error only when get runs.
   */
  public TransferNotificationManager_Factory(Provider<Context> contextProvider, Provider<TransferQueueHelper> transferQueueHelperProvider, Provider<TrackerStore> trackerStoreProvider, Provider<Tracker> trackerProvider, Provider<TransferNotificationBuilder> transferNotificationBuilderProvider) {
    this.contextProvider = contextProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.trackerStoreProvider = trackerStoreProvider;
    this.trackerProvider = trackerProvider;
    this.transferNotificationBuilderProvider = transferNotificationBuilderProvider;
  }

  /**
   * Each call returns a new manager. Whether its dependencies are shared between managers depends
   * on the providers.
   */
  @Override
  public TransferNotificationManager get() {
    return newInstance(contextProvider.get(), transferQueueHelperProvider.get(), trackerStoreProvider.get(), trackerProvider.get(), transferNotificationBuilderProvider.get());
  }

  /**
   * Returns a new factory on every call, holding the five providers as given.
   */
  public static TransferNotificationManager_Factory create(Provider<Context> contextProvider, Provider<TransferQueueHelper> transferQueueHelperProvider, Provider<TrackerStore> trackerStoreProvider, Provider<Tracker> trackerProvider, Provider<TransferNotificationBuilder> transferNotificationBuilderProvider) {
    return new TransferNotificationManager_Factory(contextProvider, transferQueueHelperProvider, trackerStoreProvider, trackerProvider, transferNotificationBuilderProvider);
  }

  /**
   * Skips the providers, so a caller that already has all five values can build a manager
   * directly.
   */
  public static TransferNotificationManager newInstance(Context context, TransferQueueHelper transferQueueHelper, TrackerStore trackerStore, Tracker tracker, TransferNotificationBuilder transferNotificationBuilder) {
    return new TransferNotificationManager(context, transferQueueHelper, trackerStore, tracker, transferNotificationBuilder);
  }
}
