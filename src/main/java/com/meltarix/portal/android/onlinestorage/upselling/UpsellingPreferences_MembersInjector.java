/*
 * Sets the SharedPreferences and config fields of an UpsellingPreferences from two stored Dagger
 * providers. injectMembers fetches the preferences first and the config second, and a static
 * one-line setter assigns each.
 */
package com.meltarix.portal.android.onlinestorage.upselling;

import android.content.SharedPreferences;

import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpsellingPreferences_MembersInjector implements MembersInjector<UpsellingPreferences> {
  /**
   * Kept as providers, so each injection gets the provider's current result.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<UpsellingConfig> upsellingConfigProvider;

  public UpsellingPreferences_MembersInjector(Provider<SharedPreferences> preferencesProvider, Provider<UpsellingConfig> upsellingConfigProvider) {
    this.preferencesProvider = preferencesProvider;
    this.upsellingConfigProvider = upsellingConfigProvider;
  }

  public static MembersInjector<UpsellingPreferences> create(Provider<SharedPreferences> preferencesProvider, Provider<UpsellingConfig> upsellingConfigProvider) {
    return new UpsellingPreferences_MembersInjector(preferencesProvider, upsellingConfigProvider);
  }

  @Override
  public void injectMembers(UpsellingPreferences instance) {
    // If the preferences provider throws, the config field stays uninitialized as well.
    injectPreferences(instance, preferencesProvider.get());
    injectUpsellingConfig(instance, upsellingConfigProvider.get());
  }

  /**
   * The static setters write the field directly and can be called alone to set or replace one
   * dependency.
   */
  public static void injectPreferences(UpsellingPreferences instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectUpsellingConfig(UpsellingPreferences instance, UpsellingConfig upsellingConfig) {
    instance.upsellingConfig = upsellingConfig;
  }
}
