/*
 * Builds FaqCommandProvider instances for Dagger. It keeps one Provider per constructor argument.
 * get asks each of them for a value and passes the seven values to newInstance in constructor
 * order. The constructor and create only store the providers, so no dependency is resolved until
 * get is called. newInstance skips the providers entirely, for callers that already hold the
 * values.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class FaqCommandProvider_Factory implements Factory<FaqCommandProvider> {
  /**
   * The seven providers match FaqCommandProvider's parameters one for one, and newInstance passes
   * their values by position.
   */
  private final Provider<Context> contextProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<PackageInformation> packageInformationProvider;

  private final Provider<FaqConfig> faqConfigProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  /**
   * Only stores the providers. None of them is called here.
   */
  public FaqCommandProvider_Factory(Provider<Context> contextProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<PackageInformation> packageInformationProvider, Provider<FaqConfig> faqConfigProvider, Provider<DeveloperPreferences> developerPreferencesProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.packageInformationProvider = packageInformationProvider;
    this.faqConfigProvider = faqConfigProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
  }

  @Override
  public FaqCommandProvider get() {
    // Each call asks every provider again, so each get yields a new FaqCommandProvider. Whether
    // its dependencies are shared or fresh is decided by each provider's own scope.
    return newInstance(contextProvider.get(), onlineStorageAccountManagerProvider.get(), packageInformationProvider.get(), faqConfigProvider.get(), developerPreferencesProvider.get(), okHttpClientProvider.get(), appSettingsPreferencesProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static FaqCommandProvider_Factory create(Provider<Context> contextProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<PackageInformation> packageInformationProvider, Provider<FaqConfig> faqConfigProvider, Provider<DeveloperPreferences> developerPreferencesProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    return new FaqCommandProvider_Factory(contextProvider, onlineStorageAccountManagerProvider, packageInformationProvider, faqConfigProvider, developerPreferencesProvider, okHttpClientProvider, appSettingsPreferencesProvider);
  }

  /**
   * Constructs directly from ready values, in the order of FaqCommandProvider's constructor. A
   * change to that constructor's parameters must be mirrored here and in get.
   */
  public static FaqCommandProvider newInstance(Context context, OnlineStorageAccountManager onlineStorageAccountManager, PackageInformation packageInformation, FaqConfig faqConfig, DeveloperPreferences developerPreferences, OkHttpClient okHttpClient, AppSettingsPreferences appSettingsPreferences) {
    return new FaqCommandProvider(context, onlineStorageAccountManager, packageInformation, faqConfig, developerPreferences, okHttpClient, appSettingsPreferences);
  }
}
