/*
 * Dagger factory for ResourceOpenerDecider that keeps six providers. On each get(), it asks every
 * one of them for a value and passes the six values to the decider's constructor. create() and the
 * public constructor both just wrap the providers, and newInstance() is the plain constructor call
 * for callers that already hold the values. Nothing is cached here, so each get() yields a new
 * decider.
 */
package com.meltarix.portal.android.onlinestorage.explorer.resourceopener;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.service.DownloadService;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.ResourceHelperWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceOpenerDecider_Factory implements Factory<ResourceOpenerDecider> {
  /**
   * Each provider field feeds one constructor argument, and the field order mirrors the parameter
   * order of newInstance.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<FileUtilsWrapper> fileUtilsWrapperProvider;

  private final Provider<ResourceHelperWrapper> resourceHelperWrapperProvider;

  private final Provider<DownloadService.DownloadServiceLauncher> downloadServiceLauncherProvider;

  /**
   * Only stores the providers; none of them is asked for a value until get() runs, so building the
   * factory creates no dependencies.
   */
  public ResourceOpenerDecider_Factory(Provider<Context> contextProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<FileUtilsWrapper> fileUtilsWrapperProvider, Provider<ResourceHelperWrapper> resourceHelperWrapperProvider, Provider<DownloadService.DownloadServiceLauncher> downloadServiceLauncherProvider) {
    this.contextProvider = contextProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.fileUtilsWrapperProvider = fileUtilsWrapperProvider;
    this.resourceHelperWrapperProvider = resourceHelperWrapperProvider;
    this.downloadServiceLauncherProvider = downloadServiceLauncherProvider;
  }

  @Override
  public ResourceOpenerDecider get() {
    // The providers are asked left to right on every call, and their values go to the constructor
    // in the same positions, from the context first to the download launcher last.
    return newInstance(contextProvider.get(), networkUtilsProvider.get(), onlineStorageAccountManagerProvider.get(), fileUtilsWrapperProvider.get(), resourceHelperWrapperProvider.get(), downloadServiceLauncherProvider.get());
  }

  public static ResourceOpenerDecider_Factory create(Provider<Context> contextProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<FileUtilsWrapper> fileUtilsWrapperProvider, Provider<ResourceHelperWrapper> resourceHelperWrapperProvider, Provider<DownloadService.DownloadServiceLauncher> downloadServiceLauncherProvider) {
    return new ResourceOpenerDecider_Factory(contextProvider, networkUtilsProvider, onlineStorageAccountManagerProvider, fileUtilsWrapperProvider, resourceHelperWrapperProvider, downloadServiceLauncherProvider);
  }

  /**
   * Bypasses the providers entirely, so a caller can build a decider from values it already has.
   */
  public static ResourceOpenerDecider newInstance(Context context, NetworkUtils networkUtils, OnlineStorageAccountManager onlineStorageAccountManager, FileUtilsWrapper fileUtilsWrapper, ResourceHelperWrapper resourceHelperWrapper, DownloadService.DownloadServiceLauncher downloadServiceLauncher) {
    return new ResourceOpenerDecider(context, networkUtils, onlineStorageAccountManager, fileUtilsWrapper, resourceHelperWrapper, downloadServiceLauncher);
  }
}
