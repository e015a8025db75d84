/*
 * Stores whether the experimental timeline is on in the module's shared preferences.
 */
package com.meltarix.portal.android.onlinestorage.config

import android.content.Context
import androidx.core.content.edit
import com.meltarix.portal.android.onlinestorage.utils.modulePreferences

/** Features that run only where switched on: the experimental timeline. */
class ExperimentalFeaturesConfig(context: Context) {
    private val preferences = context.modulePreferences()

    /**
     * False until setExperimentalTimelineEnabled has stored a value; read afresh on every access,
     * so a change shows on the next read.
     */
    val isExperimentalTimelineEnabled: Boolean get() = preferences.getBoolean(KEY_TIMELINE, false)

    fun setExperimentalTimelineEnabled(enabled: Boolean) {
        preferences.edit { putBoolean(KEY_TIMELINE, enabled) }
    }

    private companion object {
        const val KEY_TIMELINE = "experimental.timeline"
    }
}
