package com.meltarix.portal.android.onlinestorage.mediabackup.advertising

import android.content.Context
import androidx.core.content.edit

/** Whether the auto-backup advertising is on and how often it has been shown; the debug menu resets it. */
class AutoBackupAdvertisingPreferences(context: Context) {
    private val preferences = context.getSharedPreferences("cloud_auto_backup_advertising_preferences", Context.MODE_PRIVATE)

    var advertisingEnabled: Boolean
        get() = preferences.getBoolean(KEY_ENABLED, false)
        set(enabled) = preferences.edit { putBoolean(KEY_ENABLED, enabled) }

    /** How often the advertising notification has been shown. */
    val shownCount: Int get() = preferences.getInt(KEY_SHOWN_COUNT, 0)

    fun onShown() = preferences.edit { putInt(KEY_SHOWN_COUNT, shownCount + 1) }

    fun reset() = preferences.edit { clear() }

    private companion object {
        const val KEY_ENABLED = "advertising.enabled"
        const val KEY_SHOWN_COUNT = "advertising.shown.count"
    }
}
