/*
 * Supplies the TrackerStore binding as a Dagger Factory. get() resolves SharedPreferences from its
 * provider and hands them to the static provideTrackerStore, which calls the module and rejects
 * null.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.SharedPreferences;

import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackerModule_ProvideTrackerStoreFactory implements Factory<TrackerStore> {
  private final TrackerModule module;

  /**
   * Queried on each get(), so the preferences are resolved lazily, not at construction.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TrackerModule_ProvideTrackerStoreFactory(TrackerModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TrackerStore get() {
    // The module is not called if resolving the preferences throws.
    return provideTrackerStore(module, sharedPreferencesProvider.get());
  }

  public static TrackerModule_ProvideTrackerStoreFactory create(TrackerModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TrackerModule_ProvideTrackerStoreFactory(module, sharedPreferencesProvider);
  }

  public static TrackerStore provideTrackerStore(TrackerModule instance, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrackerStore(sharedPreferences));
  }
}
