package com.meltarix.portal.android.onlinestorage.config

import android.content.Context
import androidx.core.content.edit
import com.meltarix.portal.android.onlinestorage.utils.modulePreferences

/** How long the app backs off at most (ms) when the server asks it to slow down. */
class TrafficControlConfig(context: Context) {
    private val preferences = context.modulePreferences()

    val maximumHardBackoffTime: Long get() = preferences.getLong(KEY_HARD, 0L)

    val maximumSoftBackoffTime: Long get() = preferences.getLong(KEY_SOFT, 0L)

    fun setMaximumHardBackoffTime(time: Long) {
        preferences.edit { putLong(KEY_HARD, time) }
    }

    fun setMaximumSoftBackoffTime(time: Long) {
        preferences.edit { putLong(KEY_SOFT, time) }
    }

    private companion object {
        const val KEY_HARD = "traffic.backoff.hard"
        const val KEY_SOFT = "traffic.backoff.soft"
    }
}
