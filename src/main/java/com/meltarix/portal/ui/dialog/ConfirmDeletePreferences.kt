package com.meltarix.portal.ui.dialog

import android.content.Context
import androidx.preference.PreferenceManager

/** Whether deleting mails asks for confirmation first (the setting; on by default). */
class ConfirmDeletePreferences(context: Context) {
    private val values = PreferenceManager.getDefaultSharedPreferences(context)

    fun getShowDeleteConfirmation(): Boolean = values.getBoolean("show_delete_confirmation", true)
}
