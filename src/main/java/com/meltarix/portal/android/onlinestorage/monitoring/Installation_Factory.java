/*
 * Lets Dagger build Installation objects from a Provider of AppSettingsPreferences. create wraps
 * the provider in a new factory. Each get asks the provider for a preferences value and passes it
 * to newInstance, which calls the constructor, so every get returns a new Installation.
 */
package com.meltarix.portal.android.onlinestorage.monitoring;

import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Installation_Factory implements Factory<Installation> {
  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  public Installation_Factory(Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
  }

  @Override
  public Installation get() {
    return newInstance(appSettingsPreferencesProvider.get());
  }

  public static Installation_Factory create(Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    return new Installation_Factory(appSettingsPreferencesProvider);
  }

  public static Installation newInstance(AppSettingsPreferences appSettingsPreferences) {
    return new Installation(appSettingsPreferences);
  }
}
