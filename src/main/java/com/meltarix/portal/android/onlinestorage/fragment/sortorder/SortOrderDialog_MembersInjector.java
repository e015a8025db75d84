/*
 * Sets the tracker and account manager fields of a SortOrderDialog from two stored providers, in
 * that order, each time injectMembers runs. create and the constructor only keep the providers.
 */
package com.meltarix.portal.android.onlinestorage.fragment.sortorder;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SortOrderDialog_MembersInjector implements MembersInjector<SortOrderDialog> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  /**
   * Neither provider is called here.
   */
  public SortOrderDialog_MembersInjector(Provider<Tracker> trackerProvider, Provider<OnlineStorageAccountManager> accountManagerProvider) {
    this.trackerProvider = trackerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<SortOrderDialog> create(Provider<Tracker> trackerProvider, Provider<OnlineStorageAccountManager> accountManagerProvider) {
    return new SortOrderDialog_MembersInjector(trackerProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(SortOrderDialog instance) {
    // Each call asks both providers for values again.
    injectTracker(instance, trackerProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
  }

  public static void injectTracker(SortOrderDialog instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * Writes the lateinit backing field directly. The dialog reads this field right after injection
   * to find the selected account.
   */
  public static void injectAccountManager(SortOrderDialog instance, OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
