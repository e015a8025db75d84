/*
 * Assigns the two lateinit fields of a DownloadQueueFragment from stored Dagger providers.
 * injectMembers reads the queue helper first and the tracker second, each through its own static
 * setter.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadQueueFragment_MembersInjector implements MembersInjector<DownloadQueueFragment> {
  /**
   * Providers are stored instead of values, so each fragment instance gets a fresh get result.
   */
  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<Tracker> trackerProvider;

  public DownloadQueueFragment_MembersInjector(Provider<TransferQueueHelper> transferQueueHelperProvider, Provider<Tracker> trackerProvider) {
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<DownloadQueueFragment> create(Provider<TransferQueueHelper> transferQueueHelperProvider, Provider<Tracker> trackerProvider) {
    return new DownloadQueueFragment_MembersInjector(transferQueueHelperProvider, trackerProvider);
  }

  @Override
  public void injectMembers(DownloadQueueFragment instance) {
    // If this first provider throws, the tracker is never set on this fragment.
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Direct field writes; either setter can be used alone to set one dependency.
   */
  public static void injectTransferQueueHelper(DownloadQueueFragment instance, TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  public static void injectTracker(DownloadQueueFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
