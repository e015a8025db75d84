/*
 * Declares singleton bindings for Tracker and for TrackerStore, which is built over injected
 * SharedPreferences.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.SharedPreferences;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The module's tracking.
 */
@Module
public class TrackerModule {

    @Provides
    @Singleton
    Tracker provideTrackerHelper() {
        return new Tracker();
    }

    @Provides
    @Singleton
    TrackerStore provideTrackerStore(SharedPreferences preferences) {
        return new TrackerStore(preferences);
    }
}
