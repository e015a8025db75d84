/*
 * Keeps the crash tracker's type and server URL in the module's shared preferences; both getters
 * read afresh and return null when unset.
 */
package com.meltarix.portal.android.onlinestorage.config

import android.content.Context
import androidx.core.content.edit
import com.meltarix.portal.android.onlinestorage.utils.modulePreferences

/** Which crash tracker the module reports to, as the remote configuration says. */
class CrashTrackingConfig(context: Context) {
    private val preferences = context.modulePreferences()

    val crashTrackerType: String? get() = preferences.getString(KEY_TYPE, null)

    val crashTrackerUrl: String? get() = preferences.getString(KEY_URL, null)

    fun setCrashTracker(type: String?, serverUrl: String?) {
        // Both keys go in one edit, so they are written together; a null argument removes its key,
        // so that getter then returns null.
        preferences.edit { putString(KEY_TYPE, type).putString(KEY_URL, serverUrl) }
    }

    private companion object {
        const val KEY_TYPE = "crash.tracker.type"
        const val KEY_URL = "crash.tracker.url"
    }
}
