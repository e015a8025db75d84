/*
 * Supplies AutobackupConfig instances. get() takes a Context and a DeveloperPreferences from their
 * providers and passes both to newInstance, which calls the constructor. create() wraps the two
 * providers in a new factory.
 */
package com.meltarix.portal.android.onlinestorage.config;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutobackupConfig_Factory implements Factory<AutobackupConfig> {
  private final Provider<Context> contextProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  /**
   * Keeps the providers rather than their values, so dependencies are fetched only when get()
   * runs.
   */
  public AutobackupConfig_Factory(Provider<Context> contextProvider, Provider<DeveloperPreferences> developerPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
  }

  @Override
  public AutobackupConfig get() {
    // Each call asks both providers again and builds a new config object.
    return newInstance(contextProvider.get(), developerPreferencesProvider.get());
  }

  public static AutobackupConfig_Factory create(Provider<Context> contextProvider, Provider<DeveloperPreferences> developerPreferencesProvider) {
    return new AutobackupConfig_Factory(contextProvider, developerPreferencesProvider);
  }

  public static AutobackupConfig newInstance(Context context, DeveloperPreferences developerPreferences) {
    return new AutobackupConfig(context, developerPreferences);
  }
}
