package com.meltarix.portal.ui.foldermanagement

/** The host of [ChangeFolderExpireTimeDialogFragment]: told the days chosen for the folder. */
interface ExpireTimeSelected {
    fun selectedExpireTimeForFolder(days: Int, folderId: Long)
}
