package com.meltarix.portal.android.onlinestorage.config

import android.content.Context
import androidx.core.content.edit
import com.meltarix.portal.android.onlinestorage.utils.modulePreferences
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences

/**
 * The remote kill switches of auto backup: hard stops it, soft stops offering it. The developer
 * switches of the debug menu count too.
 */
class AutobackupConfig(context: Context, private val developerPreferences: DeveloperPreferences) {
    private val preferences = context.modulePreferences()

    val isAutoBackupHardKillOn: Boolean
        get() = preferences.getBoolean(KEY_HARD, false) || developerPreferences.autoBackupHardKill

    val isAutoBackupSoftKillOn: Boolean
        get() = preferences.getBoolean(KEY_SOFT, false) || developerPreferences.autoBackupSoftKill

    fun setAutoBackupHardKillOn(on: Boolean) {
        preferences.edit { putBoolean(KEY_HARD, on) }
    }

    fun setAutoBackupSoftKillOn(on: Boolean) {
        preferences.edit { putBoolean(KEY_SOFT, on) }
    }

    private companion object {
        const val KEY_HARD = "autobackup.kill.hard"
        const val KEY_SOFT = "autobackup.kill.soft"
    }
}
