/*
 * Keeps three values in a private SharedPreferences file. Each getter reads the file afresh, and
 * each setter writes through edit, which applies the change in the background.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

import android.content.Context
import androidx.core.content.edit

/** Whether auto upload runs, for which account, and what it has uploaded. */
class AutoUploadStore(context: Context) {
    private val preferences = context.getSharedPreferences("cloud_auto_upload", Context.MODE_PRIVATE)

    var autoUploadAccountId: String?
        get() = preferences.getString(KEY_ACCOUNT, null)
        set(accountId) = preferences.edit { putString(KEY_ACCOUNT, accountId) }

    var isAutoUploadRunning: Boolean
        get() = preferences.getBoolean(KEY_RUNNING, false)
        set(running) = preferences.edit { putBoolean(KEY_RUNNING, running) }

    /** The files that auto upload has uploaded. */
    val uploadedPaths: Set<String>
        get() = preferences.getStringSet(KEY_UPLOADED, emptySet())!!

    /**
     * Reads the current set and stores a new set with the path added, so the set returned by
     * getStringSet is never changed in place. A path that is already present leaves the stored set
     * as it was.
     */
    fun addUploadedPath(path: String) = preferences.edit { putStringSet(KEY_UPLOADED, uploadedPaths + path) }

    private companion object {
        const val KEY_UPLOADED = "uploaded"
        const val KEY_ACCOUNT = "account"
        const val KEY_RUNNING = "running"
    }
}
