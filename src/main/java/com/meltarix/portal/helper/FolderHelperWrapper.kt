package com.meltarix.portal.helper

import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.database.providers.clients.FolderProviderClient

/** FolderHelper's folder look-ups as an object that can be injected. */
class FolderHelperWrapper(private val folderProviderClient: FolderProviderClient) {

    /** The type of the folder; the unified inbox id gives its own type, an unknown id undefined. */
    fun getFolderServiceType(folderId: Long): Int = when (folderId) {
        FolderTypes.UNIFIED_INBOX_FOLDER_ID -> FolderTypes.FOLDER_TYPE_UNIFIED_INBOX
        else -> folderProviderClient.getMailFolder(folderId)?.type ?: FolderTypes.FOLDER_TYPE_UNDEFINED
    }

    fun getDefaultFolderId(accountId: Long): Long = FolderHelper.getDefaultFolderId(accountId)
}
