package com.meltarix.portal.android.mail.compose.ui.dialog

import android.content.Context
import androidx.preference.PreferenceManager

/** Whether discarding a draft asks for confirmation first (the setting; on by default). */
class DeleteDraftDialogPreferences(context: Context) {
    private val values = PreferenceManager.getDefaultSharedPreferences(context)

    fun getShowDeleteDraftDialog(): Boolean = values.getBoolean("show_delete_draft_dialog", true)
}
