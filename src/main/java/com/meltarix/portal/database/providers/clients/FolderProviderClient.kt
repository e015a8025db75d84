package com.meltarix.portal.database.providers.clients

import android.content.Context
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.database.orm.MailFolder
import com.meltarix.portal.database.repositories.FolderRepository

/** Folder look-ups for the older, id-based callers. */
class FolderProviderClient(private val context: Context, private val folderRepository: FolderRepository) {

    fun getMailFolder(folderId: Long): MailFolder? = folderRepository.getMailFolder(folderId)

    /** The id of the account's folder of this type, or the invalid folder id. */
    @Suppress("DEPRECATION")
    fun getFolderId(folderType: Int, accountId: Long): Int =
        (folderRepository.getFolderId(accountId, folderType) ?: FolderTypes.FOLDER_ID_INVALID).toInt()
}
