package com.meltarix.portal.android.onlinestorage.mediabackup

import android.content.Context
import androidx.core.content.edit

/** Whether auto upload runs, and for which account. */
class AutoUploadStore(context: Context) {
    private val preferences = context.getSharedPreferences("cloud_auto_upload", Context.MODE_PRIVATE)

    var autoUploadAccountId: String?
        get() = preferences.getString(KEY_ACCOUNT, null)
        set(accountId) = preferences.edit { putString(KEY_ACCOUNT, accountId) }

    var isAutoUploadRunning: Boolean
        get() = preferences.getBoolean(KEY_RUNNING, false)
        set(running) = preferences.edit { putBoolean(KEY_RUNNING, running) }

    private companion object {
        const val KEY_ACCOUNT = "account"
        const val KEY_RUNNING = "running"
    }
}
