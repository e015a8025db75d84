/*
 * Dagger factory for UpsellingPerformer. The constructor, or create, keeps seven providers; get
 * draws one value from each and passes them to newInstance, which calls the constructor with the
 * same argument order. newInstance is static and needs no providers, so a caller that already
 * holds the values can build an instance directly.
 */
package com.meltarix.portal.android.onlinestorage.upselling;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OTTJumpHandler;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.CustomTabsLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class UpsellingPerformer_Factory implements Factory<UpsellingPerformer> {
  /**
   * Providers are stored unresolved. None of them is called until get, so building the factory
   * does not create any dependency.
   */
  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OTTJumpHandler> oTTJumpHandlerProvider;

  private final Provider<UpsellingConfig> upsellingConfigProvider;

  private final Provider<Tracker> trackerProvider;

  /**
   * The parameter order mirrors the UpsellingPerformer constructor, and get relies on that order
   * when it forwards values through newInstance.
   */
  public UpsellingPerformer_Factory(Provider<CustomTabsLauncher> customTabsLauncherProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Context> contextProvider, Provider<OTTJumpHandler> oTTJumpHandlerProvider, Provider<UpsellingConfig> upsellingConfigProvider, Provider<Tracker> trackerProvider) {
    this.customTabsLauncherProvider = customTabsLauncherProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.contextProvider = contextProvider;
    this.oTTJumpHandlerProvider = oTTJumpHandlerProvider;
    this.upsellingConfigProvider = upsellingConfigProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public UpsellingPerformer get() {
    // There is no caching: each call fetches seven values and builds a new UpsellingPerformer.
    // Arguments are evaluated left to right, so if the third provider (OkHttpClient) throws, the
    // first two values have been fetched but no instance is made.
    return newInstance(customTabsLauncherProvider.get(), onlineStorageAccountManagerProvider.get(), okHttpClientProvider.get(), contextProvider.get(), oTTJumpHandlerProvider.get(), upsellingConfigProvider.get(), trackerProvider.get());
  }

  /**
   * Static alternative to the constructor, with identical parameters.
   */
  public static UpsellingPerformer_Factory create(Provider<CustomTabsLauncher> customTabsLauncherProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Context> contextProvider, Provider<OTTJumpHandler> oTTJumpHandlerProvider, Provider<UpsellingConfig> upsellingConfigProvider, Provider<Tracker> trackerProvider) {
    return new UpsellingPerformer_Factory(customTabsLauncherProvider, onlineStorageAccountManagerProvider, okHttpClientProvider, contextProvider, oTTJumpHandlerProvider, upsellingConfigProvider, trackerProvider);
  }

  /**
   * Builds the instance directly from values already in hand, without going through any provider.
   */
  public static UpsellingPerformer newInstance(CustomTabsLauncher customTabsLauncher, OnlineStorageAccountManager onlineStorageAccountManager, OkHttpClient okHttpClient, Context context, OTTJumpHandler oTTJumpHandler, UpsellingConfig upsellingConfig, Tracker tracker) {
    return new UpsellingPerformer(customTabsLauncher, onlineStorageAccountManager, okHttpClient, context, oTTJumpHandler, upsellingConfig, tracker);
  }
}
