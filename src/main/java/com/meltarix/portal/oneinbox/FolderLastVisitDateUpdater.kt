/*
 * Writes the current time in epoch milliseconds as a folder's last-visit date, keyed by the
 * folder's database id.
 */
package com.meltarix.portal.oneinbox

import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.database.repositories.FolderRepository

/** Notes when the user last looked at a folder. */
@Suppress("UnusedPrivateMember")
class FolderLastVisitDateUpdater(
    private val folderRepository: FolderRepository,
    private val mailProviderClient: MailProviderClient
) {
    fun updateLastVisitDate(folderId: Long) {
        // The device clock is used, so a changed clock can store an earlier date than before.
        folderRepository.updateFolderLastVisitDate(folderId, System.currentTimeMillis())
    }
}
