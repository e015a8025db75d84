/*
 * Sorts one folder's header response into headers already stored, new headers and local mail ids
 * to delete. Stored headers are found with a single repository lookup over the response's uris.
 * Deletion is skipped when the folder has no synced mails or the response etag equals the folder's
 * stored etag. Otherwise, every synced mail whose uid is not in existingRemoteIds is deleted,
 * except local-only ones.
 */
package com.meltarix.portal.core.restmail.sync

import com.meltarix.portal.account.Account
import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.database.orm.MailFolder
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.network.responses.RestMessagesHeadersListResponse
import timber.log.Timber

class SyncChangeSetCalculator(private val mailRepository: MailRepository) {

    fun calculateChangeSet(
        account: Account,
        folder: MailFolder,
        response: RestMessagesHeadersListResponse,
        existingRemoteIds: Set<String>
    ): SyncChangeSet {
        val remoteUids = response.mails.map { it.mailURI }
        val existingMails = mailRepository.getExistingRemoteMailUids(folder.id, remoteUids)
        // partition keeps the response order within both lists.
        val (alreadyExists, newMails) = response.mails.partition { it.mailURI in existingMails }
        val messagesToDelete = messagesToDelete(account, folder, existingRemoteIds, response.etag)

        return SyncChangeSet(
            alreadyExists,
            newMails,
            messagesToDelete
        )
    }

    private fun messagesToDelete(
        account: Account,
        folder: MailFolder,
        existingRemoteIds: Set<String>,
        etag: String
    ): List<Long> {
        val syncedMails = mailRepository.getSyncedMails(account.uuid, folder.id)
        // With no synced mails there is nothing to compare, so nothing is deleted.
        if (syncedMails.isEmpty()) {
            return emptyList()
        }

        // An unchanged etag is taken to mean the remote folder has not changed, so no deletion
        // pass runs.
        if (etag == folder.etag) {
            return emptyList()
        }

        Timber.d("Sync calculates what to delete. syncedMails: %s existingRemoteIds: %s",
            syncedMails.size, existingRemoteIds.size)

        return messageIdsToDelete(syncedMails, existingRemoteIds)
    }

    private fun messageIdsToDelete(
        mails: List<Mail>,
        existingRemoteIds: Set<String>
    ): List<Long> {
        // Deletion is decided against existingRemoteIds rather than this response's uids. For
        // example, a synced mail whose uid is in existingRemoteIds survives even when this
        // response does not contain it.
        val idsNotContained = mails.filterNot { it.uid in existingRemoteIds }

        // Mails with a local-only uid are never deleted here
        return idsNotContained
            .filterNot { it.uid.startsWith("K9LOCAL:") }
            .map { it.id }
    }
}
