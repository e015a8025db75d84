/*
 * Fills in the two injected fields of AppSettingsCocosWorker for Dagger: its command provider and
 * its app settings preferences. The injector keeps one provider per field, and injectMembers reads
 * each provider once and hands the value to a static setter that writes the field directly. The
 * static setters can also be called alone when a value is already at hand.
 */
package com.meltarix.portal.android.onlinestorage.workers;

import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppSettingsCocosWorker_MembersInjector implements MembersInjector<AppSettingsCocosWorker> {
  private final Provider<ApplyAppSettingsCommandProvider> cocosCommandProviderProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  public AppSettingsCocosWorker_MembersInjector(Provider<ApplyAppSettingsCommandProvider> cocosCommandProviderProvider, Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    this.cocosCommandProviderProvider = cocosCommandProviderProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
  }

  public static MembersInjector<AppSettingsCocosWorker> create(Provider<ApplyAppSettingsCommandProvider> cocosCommandProviderProvider, Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    return new AppSettingsCocosWorker_MembersInjector(cocosCommandProviderProvider, appSettingsPreferencesProvider);
  }

  /**
   * Fields are set in a fixed order, the command provider first, and each call draws new values
   * from the providers.
   */
  @Override
  public void injectMembers(AppSettingsCocosWorker instance) {
    injectCocosCommandProvider(instance, cocosCommandProviderProvider.get());
    injectAppSettingsPreferences(instance, appSettingsPreferencesProvider.get());
  }

  public static void injectCocosCommandProvider(AppSettingsCocosWorker instance, ApplyAppSettingsCommandProvider cocosCommandProvider) {
    instance.cocosCommandProvider = cocosCommandProvider;
  }

  public static void injectAppSettingsPreferences(AppSettingsCocosWorker instance, AppSettingsPreferences appSettingsPreferences) {
    instance.appSettingsPreferences = appSettingsPreferences;
  }
}
