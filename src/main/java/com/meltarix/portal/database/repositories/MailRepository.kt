/*
 * Wraps the Room mail DAO and a provider client behind one repository. Most operations reach the
 * DAO through the lazily resolved database on each call. Operations that take a list of ids or
 * uids split it with chunked(QueryUtils.MAX_RANGE) and issue one DAO query per chunk, so one large
 * list becomes several separate queries. Starring, moving and redundant-mail cleanup also send
 * content-resolver change notifications on URIs built from the authority resolved at construction.
 * Reactive reads return DAO Flowables or Flows filtered by distinctUntilChanged.
 */
package com.meltarix.portal.database.repositories

import android.content.Context
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.core.restmail.sync.VirtualMailItem
import com.meltarix.portal.database.QueryUtils
import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.database.orm.toMail
import com.meltarix.portal.database.providers.clients.MailProviderClient
import dagger.Lazy
import io.reactivex.Flowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class MailRepository(
    private val context: Context,
    private val mailDatabase: Lazy<MailDatabase>,
    private val mailProviderClient: MailProviderClient
) : BaseRepository(mailDatabase), CoroutineScope {

    /**
     * Resolved once from the context at construction; every notification URI below is built from
     * it.
     */
    private val authority: String = RoomMailProvider.getAuthority(context)

    /**
     * The Job is the parent of any coroutine launched in this scope, and work started there runs
     * on the IO dispatcher.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + Job()

    fun deleteAllMailsInFolder(folderId: Long) {
        mailDatabase.get().mailDao().deleteAllMailsInFolder(folderId)
    }

    // Database operations are split into chunks of 950 items per query
    @JvmName("deleteMailsByIds")
    fun deleteMails(mailIds: List<Long>) {
        // If MAX_RANGE is 950 as noted, 2000 ids give three deletes of 950, 950 and 100; an empty
        // list issues no query.
        mailIds.chunked(QueryUtils.MAX_RANGE) { mailDatabase.get().mailDao().deleteByIds(it) }
    }

    @JvmName("deleteMailsByRemoteUids")
    fun deleteMails(remoteMailUids: List<String>) {
        remoteMailUids.chunked(QueryUtils.MAX_RANGE) { mailDatabase.get().mailDao().deleteByUids(it) }
    }

    fun deleteMailsForAccountAndGetDeletedIds(accountUuid: String): List<Long> {
        return mailDatabase.get().mailDao().deleteMailsForAccountAndGetDeletedIds(accountUuid)
    }

    fun getMail(folderId: Long, remoteMailUid: String): Mail? {
        return mailDatabase.get().mailDao().getMail(folderId, remoteMailUid)?.toMail()
    }

    fun getMail(mailId: Long): Mail? {
        return mailDatabase.get().mailDao().getMail(mailId)?.toMail()
    }

    fun updateMailSyncedState(mailId: Long, isSynced: Boolean, isVisible: Boolean) {
        mailDatabase.get().mailDao().updateMailSyncedState(mailId, isSynced, isVisible)
    }

    fun getVirtualMailItems(
        accountId: Long,
        virtualFolderId: Long,
        offset: Int = -1,
        pageSize: Int = 50
    ): List<VirtualMailItem> {
        return mailProviderClient.getVirtualMailItemsWithOffset(
            accountId,
            virtualFolderId,
            offset,
            pageSize
        )
    }

    fun getRemoteMailUids(
        folderId: Long,
        accountId: Long,
        includeInboxAds: Boolean,
        includeHiddenBecauseDeleted: Boolean
    ): List<String> {
        return mailProviderClient
                .getMailUids(folderId, accountId, includeInboxAds, includeHiddenBecauseDeleted)
                .toList()
    }

    fun getRedundantMails(accountUuid: String, folderId: Long, offset: Int = 0): List<Mail> {
        return mailDatabase.get().mailDao().getRedundantMails(accountUuid, folderId, offset)
            .map { it.toMail() }
    }

    /**
     * Duplicate uids are kept here, unlike moveMessages; one starred-URI notification follows all
     * chunks, and it is sent even for an empty array.
     */
    fun updateMailStarredState(accountUuid: String, remoteMailUids: Array<String>, isStarred: Boolean) {
        remoteMailUids.toList().chunked(QueryUtils.MAX_RANGE) {
            mailDatabase.get().mailDao().updateMailStarredState(accountUuid, it, isStarred)
        }

        context.contentResolver.notifyChange(RoomMailProvider.getMailStarredUri(authority), null)
    }

    fun moveMessages(accountUuid: String, remoteMailUids: Array<String>, folderId: Long) {
        // Converting to a set drops duplicate uids before chunking, so each uid is moved once; one
        // moved-URI notification follows all chunks.
        remoteMailUids.toSet().chunked(QueryUtils.MAX_RANGE) {
            mailDatabase.get().mailDao().moveMails(accountUuid, it, folderId)
        }

        context.contentResolver.notifyChange(RoomMailProvider.getMailMovedUri(authority), null)
    }

    fun getMailsByRemoteUuids(accountId: Long, databaseMailUuids: List<String>): List<MailEntity> {
        val result = mutableListOf<MailEntity>()
        // Each chunk is a separate query, and results are appended in chunk order.
        databaseMailUuids.chunked(QueryUtils.MAX_RANGE) {
            result += mailDatabase.get().mailDao().getMailsByRemoteUids(accountId, it)
        }
        return result
    }

    /**
     * With no id it notifies the general mail URI; with an id it notifies only that mail's URI.
     */
    private fun notifyUpdates(mailId: Long? = null) {
        val uri = mailId?.let {
            RoomMailProvider.getSingleMailUri(authority, mailId)
        } ?: RoomMailProvider.getMailUri(authority)

        context.contentResolver.notifyChange(uri, null)
    }

    fun notifyUpdatesExtended() {
        val uri = RoomMailProvider.getMailExtendedViewUri(authority)

        context.contentResolver.notifyChange(uri, null)
    }

    fun getNumberOfSyncedMails(accountUuid: String, folderId: Long): Int {
        return mailDatabase.get().mailDao().getNumberOfSyncedMails(accountUuid, folderId)
    }

    fun getSyncPointDateMillis(accountUuid: String, folderId: Long): Long? {
        return mailDatabase.get().mailDao().getSyncPointDateMillis(accountUuid, folderId)
    }

    fun getSyncPointDateMillisIncludingHiddenMails(accountUuid: String, folderId: Long): Long? {
        return mailDatabase.get().mailDao().getSyncPointDateMillisIncludingHiddenMails(
            accountUuid,
            folderId
        )
    }

    /**
     * Mails beyond the first maxMailsToKeepInSync found by the DAO are treated as redundant.
     * Starred ones are hidden rather than deleted, and the rest are deleted.
     */
    fun removeRemovableMessagesOutsideOfSyncInterval(
        accountUuid: String,
        folderId: Long,
        maxMailsToKeepInSync: Int
    ) {
        // maxMailsToKeepInSync is passed as the DAO offset, so the mails it skips are the ones
        // kept.
        val redundantMails = getRedundantMails(accountUuid, folderId, maxMailsToKeepInSync)

        // With nothing redundant, the transaction and its log lines are skipped entirely.
        if (redundantMails.isEmpty()) {
            return
        }

        runInTransaction {
            // For example, 5 redundant mails with 2 starred give 2 hide updates with 2 single-mail
            // notifications, then 3 ids deleted in one chunk.
            val removableIds = buildList(redundantMails.size) {
                redundantMails.forEach { redundantMail ->
                    if (redundantMail.isStarred) {
                        Timber.d(
                            "While calculating redundant emails we hide mail: %s",
                            redundantMail.id
                        )
                        // Marks the mail both unsynced and invisible, so it stays in the database
                        // but is out of the synced set.
                        updateMailSyncedState(redundantMail.id, false, false)
                        // We just hide it and do not delete.
                        notifyUpdates(redundantMail.id)
                    } else {
                        add(redundantMail.id)
                    }
                }
            }

            Timber.d("Sync wants to remove redundant emails: %s", removableIds.size)
            // Deletion happens after the loop inside the same transaction block, after every hide
            // update, and is chunked like other id lists.
            deleteMails(removableIds)
        }
    }

    fun getSyncedMails(uuid: String, id: Long): List<Mail> {
        return mailDatabase.get().mailDao().getSyncedMails(uuid, id)
            .map { it.toMail() }
    }

    fun getExistingRemoteMailUids(folderId: Long, messageUids: List<String>): List<String> {
        val result = mutableListOf<String>()
        // Each chunk is queried on its own, so any distinct filtering in the DAO applies within a
        // chunk, and results are concatenated.
        messageUids.chunked(QueryUtils.MAX_RANGE) {
            result.addAll(mailDatabase.get().mailDao().getSpecificDistinctRemoteMailUids(folderId, it))
        }
        return result
    }

    fun getMailUpdatesFlowable(id: Long): Flowable<Mail> {
        // Equal consecutive entities are dropped before conversion, so toMail runs only when the
        // entity changes.
        return mailDatabase.get().mailDao().getByIdFlowable(id)
            .distinctUntilChanged()
            .map { entity -> entity.toMail() }
    }

    fun getFolderMailUpdatesFlowByFolder(folderId: Long): Flow<List<MailEntity>> {
        return mailDatabase.get().mailDao().getMailsByFolderIdFlow(folderId)
            .distinctUntilChanged()
    }

    fun getFolderMailUpdatesFlowByAccount(accountId: Long): Flow<List<MailEntity>> {
        return mailDatabase.get().mailDao().getMailsByAccountIdFlow(accountId)
            .distinctUntilChanged()
    }

    fun getFolderMailUpdatesFlow(): Flow<List<MailEntity>> {
        return mailDatabase.get().mailDao().getMailsFlow().distinctUntilChanged()
    }

    /**
     * Every mail in each chunk gets the same hiddenSwipeDeleted value; the set's iteration order
     * decides the chunk boundaries.
     */
    fun setMessagesHidden(mailIds: Set<Long>, hiddenSwipeDeleted: Int) {
        mailIds.chunked(QueryUtils.MAX_RANGE) {
            mailDatabase.get().mailDao().updateMailsHiddenState(it.toTypedArray(), hiddenSwipeDeleted)
        }
    }

    fun getInboxAdsByFolder(accountId: Long, folderId: Long): List<MailEntity> {
        return mailDatabase.get().mailDao().getInboxAdsByFolderId(accountId, folderId)
    }

    fun deleteAllInboxAds() {
        mailDatabase.get().mailDao().deleteAllInboxAds()
    }
}
