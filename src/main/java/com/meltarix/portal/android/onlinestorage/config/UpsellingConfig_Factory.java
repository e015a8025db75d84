/*
 * Supplies UpsellingConfig instances. get() pulls a Context, a DeveloperPreferences and a HostApi
 * from their providers and passes them, in that order, to newInstance, which calls the
 * constructor. create() wraps the three providers in a new factory, and newInstance lets callers
 * that already hold all three build a config directly.
 */
package com.meltarix.portal.android.onlinestorage.config;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpsellingConfig_Factory implements Factory<UpsellingConfig> {
  private final Provider<Context> contextProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  private final Provider<HostApi> hostApiProvider;

  public UpsellingConfig_Factory(Provider<Context> contextProvider, Provider<DeveloperPreferences> developerPreferencesProvider, Provider<HostApi> hostApiProvider) {
    this.contextProvider = contextProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.hostApiProvider = hostApiProvider;
  }

  @Override
  public UpsellingConfig get() {
    // Each call queries all three providers again and yields a new config; no instance is cached
    // here.
    return newInstance(contextProvider.get(), developerPreferencesProvider.get(), hostApiProvider.get());
  }

  public static UpsellingConfig_Factory create(Provider<Context> contextProvider, Provider<DeveloperPreferences> developerPreferencesProvider, Provider<HostApi> hostApiProvider) {
    return new UpsellingConfig_Factory(contextProvider, developerPreferencesProvider, hostApiProvider);
  }

  public static UpsellingConfig newInstance(Context context, DeveloperPreferences developerPreferences, HostApi hostApi) {
    return new UpsellingConfig(context, developerPreferences, hostApi);
  }
}
