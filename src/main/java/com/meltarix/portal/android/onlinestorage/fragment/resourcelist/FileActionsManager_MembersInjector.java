/*
 * Fills the seven injected fields of a FileActionsManager from seven providers. The providers are
 * handed in once, through the constructor or create, and kept. Each later call to injectMembers
 * asks every provider for a value and writes it into the matching field through one of the static
 * setters. Those setters can also be called on their own to set a single field.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist;

import android.content.Context;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileActionsManager_MembersInjector implements MembersInjector<FileActionsManager> {
  /**
   * These final providers are shared by every injectMembers call made on this injector, and none
   * of them is asked for a value until injection runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<TransferHelper> transferHelperProvider;

  /**
   * Only stores the providers and calls none of them. A null provider is accepted here and fails
   * with a NullPointerException only when injectMembers calls get() on it.
   */
  public FileActionsManager_MembersInjector(Provider<Context> contextProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<Tracker> trackerProvider, Provider<AndroidPermissions> androidPermissionsProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<RxCommandExecutor> rxCommandExecutorProvider, Provider<TransferHelper> transferHelperProvider) {
    this.contextProvider = contextProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.trackerProvider = trackerProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.transferHelperProvider = transferHelperProvider;
  }

  /**
   * Does the same as the constructor, but returns the result typed as the MembersInjector
   * interface, so callers depend only on that interface.
   */
  public static MembersInjector<FileActionsManager> create(Provider<Context> contextProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<Tracker> trackerProvider, Provider<AndroidPermissions> androidPermissionsProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<RxCommandExecutor> rxCommandExecutorProvider, Provider<TransferHelper> transferHelperProvider) {
    return new FileActionsManager_MembersInjector(contextProvider, networkUtilsProvider, trackerProvider, androidPermissionsProvider, onlineStorageAccountManagerProvider, rxCommandExecutorProvider, transferHelperProvider);
  }

  @Override
  public void injectMembers(FileActionsManager instance) {
    // Fields are set in a fixed order, context first and the transfer helper last. If a provider
    // throws, the fields after it stay unset and later reads of them throw. Each get() runs again
    // on every injection, so whether two managers share an object depends on how the provider is
    // bound.
    injectContext(instance, contextProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectAndroidPermissions(instance, androidPermissionsProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectRxCommandExecutor(instance, rxCommandExecutorProvider.get());
    injectTransferHelper(instance, transferHelperProvider.get());
  }

  /**
   * Writes the field directly, which Java can do because a Kotlin lateinit property exposes its
   * backing field. A null passed here leaves the property reading as uninitialized.
   */
  public static void injectContext(FileActionsManager instance, Context context) {
    instance.context = context;
  }

  public static void injectNetworkUtils(FileActionsManager instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectTracker(FileActionsManager instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectAndroidPermissions(FileActionsManager instance, AndroidPermissions androidPermissions) {
    instance.androidPermissions = androidPermissions;
  }

  public static void injectOnlineStorageAccountManager(FileActionsManager instance, OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  public static void injectRxCommandExecutor(FileActionsManager instance, RxCommandExecutor rxCommandExecutor) {
    instance.rxCommandExecutor = rxCommandExecutor;
  }

  public static void injectTransferHelper(FileActionsManager instance, TransferHelper transferHelper) {
    instance.transferHelper = transferHelper;
  }
}
