/*
 * Turns one boolean preference into a Flowable that stays attached to the preferences until its
 * subscriber cancels.
 */
package com.meltarix.portal.android.onlinestorage.config

import android.content.SharedPreferences
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/** Streams a stored value: the current one first, then each change. */
class PreferencesToRxJavaConverter {
    /**
     * Only changes to key are emitted, read with defaultValue when the key is absent; LATEST keeps
     * just the newest value for a slow subscriber.
     */
    fun observeBoolean(preferences: SharedPreferences, key: String, defaultValue: Boolean): Flowable<Boolean> =
        Flowable.create({ emitter ->
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changed ->
                if (changed == key) emitter.onNext(prefs.getBoolean(key, defaultValue))
            }
            emitter.onNext(preferences.getBoolean(key, defaultValue))
            preferences.registerOnSharedPreferenceChangeListener(listener)
            // Unregistering on cancel detaches the listener; without it, the preferences would
            // keep calling into a finished stream.
            emitter.setCancellable { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
        }, BackpressureStrategy.LATEST)
}
