/*
 * Room data access for the mail table: lookups by local id, by account plus remote uid or by
 * folder, bulk deletes and flag updates, sync bookkeeping counts, and Flow and Flowable streams.
 * Queries filter accounts either by numeric account_id or by the account_uid string.
 * insertOrUpdate pairs BaseDao's conflict-ignoring insert with an update, so a conflicting mail is
 * written over the row found by its remote uid and account.
 */
package com.meltarix.portal.android.database.room.dao

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.meltarix.portal.android.database.room.MAIL_TABLE_NAME
import com.meltarix.portal.android.database.room.entities.MailEntity
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

@Suppress("TooManyFunctions")
@Dao
abstract class MailDao : BaseDao<MailEntity>() {

    @RawQuery(observedEntities = [MailEntity::class])
    abstract fun getMailCursor(sqLiteQuery: SupportSQLiteQuery): Cursor

    @Query("SELECT _id FROM $MAIL_TABLE_NAME WHERE account_uid = :accountUuid")
    abstract fun getMailIdsByAccountUuid(accountUuid: String): List<Long>

    @Query("DELETE FROM $MAIL_TABLE_NAME WHERE account_uid = :accountUuid")
    abstract fun deleteMailsByAccountUuid(accountUuid: String): Int

    /**
     * Reads the ids before deleting, since they can no longer be queried afterwards; the returned
     * list has the shape AttachmentDao.deleteAttachmentsByMailIds takes.
     */
    open fun deleteMailsForAccountAndGetDeletedIds(accountUuid: String): List<Long> {
        val mailIds = getMailIdsByAccountUuid(accountUuid)
        deleteMailsByAccountUuid(accountUuid)
        return mailIds
    }

    /**
     * Filters on numeric account_id; an empty uid list matches nothing.
     */
    @Query("SELECT * FROM $MAIL_TABLE_NAME WHERE account_id = :accountId AND remote_mail_uid IN (:remoteMailUids)")
    abstract fun getMailsByRemoteUids(accountId: Long, remoteMailUids: List<String>): List<MailEntity>

    @Query(
        "SELECT * FROM $MAIL_TABLE_NAME WHERE account_uid = :accountUid AND remote_mail_uid = :remoteMailUid LIMIT 1"
    )
    abstract fun getMail(accountUid: String, remoteMailUid: String): MailEntity?

    @Query(
        "SELECT * FROM $MAIL_TABLE_NAME WHERE folderId = :folderId AND remote_mail_uid = :remoteMailUid LIMIT 1"
    )
    /**
     * Same remote uid lookup, scoped to a folder instead of an account.
     */
    abstract fun getMail(folderId: Long, remoteMailUid: String): MailEntity?

    @Query("SELECT * FROM $MAIL_TABLE_NAME WHERE _id = :mailId")
    abstract fun getMail(mailId: Long): MailEntity?

    @Query("SELECT * FROM mail WHERE account_uid=:accountUid AND remote_mail_uid=:uid")
    abstract fun getByUid(uid: String, accountUid: String): MailEntity

    /**
     * Matches remote uids in every account and folder, since the query has no account filter.
     */
    @Query("DELETE FROM $MAIL_TABLE_NAME WHERE remote_mail_uid in (:remoteMailUids)")
    abstract fun deleteByUids(remoteMailUids: Collection<String>)

    @Query("DELETE FROM $MAIL_TABLE_NAME WHERE _id in (:mailIds)")
    abstract fun deleteByIds(mailIds: Collection<Long>)

    @Query(
        "SELECT * FROM $MAIL_TABLE_NAME " +
            "WHERE account_id = :accountId AND isShopping = 1 " +
            "AND date BETWEEN :oldestDate AND :newestDate ORDER BY date"
    )
    abstract fun getShoppingMailsInTimeInterval(accountId: Long, oldestDate: Long, newestDate: Long): List<MailEntity>

    /**
     * Insert uses IGNORE, so a conflict returns -1 instead of throwing; the existing row is then
     * found by remote uid and account, its id copied onto obj, and obj written over it. Example: a
     * mail stored as id 42 gives insert -1, obj.id becomes 42, and 42 is returned. obj itself is
     * modified on this path.
     */
    open suspend fun insertOrUpdate(obj: MailEntity): Long {
        var id: Long = insert(obj)
        if (id != -1L) {
            Timber.d("inserted mail, id=$id")
        } else {
            // getByUid takes the uid first and the account second, the reverse of getMail.
            val oldMessage = getByUid(obj.remoteMailUid, obj.accountUid)
            // update matches rows by primary key, so the stored id must be copied before writing.
            obj.id = oldMessage.id
            update(obj)
            Timber.d("insert error mail, was updated id: ${obj.id}")
            id = obj.id
        }
        return id
    }

    @Query("DELETE FROM $MAIL_TABLE_NAME WHERE folderId = :folderId")
    abstract fun deleteAllMailsInFolder(folderId: Long)

    /**
     * Whole table; the Flow emits a new list on any change to the mail table.
     */
    @Query("SELECT * FROM $MAIL_TABLE_NAME")
    abstract fun getMailsFlow(): Flow<List<MailEntity>>

    @Query("SELECT * FROM $MAIL_TABLE_NAME WHERE _id = :id")
    abstract fun getByIdFlowable(id: Long): Flowable<MailEntity>

    @Query("SELECT * FROM $MAIL_TABLE_NAME WHERE _id = :id")
    abstract suspend fun getById(id: Long): MailEntity

    @Query("SELECT * FROM $MAIL_TABLE_NAME WHERE _id = :id")
    abstract fun getByIdFlow(id: Long): Flow<MailEntity>

    @Query(
        "UPDATE $MAIL_TABLE_NAME SET isSynced = :isSynced, isVisible = :isVisible WHERE _id = :mailId"
    )
    abstract fun updateMailSyncedState(mailId: Long, isSynced: Boolean, isVisible: Boolean)

    /**
     * Only mails of the given account with one of the listed remote uids are changed.
     */
    @Query("UPDATE $MAIL_TABLE_NAME SET isStarred = :isStarred WHERE account_uid = :accountUuid AND remote_mail_uid in (:remoteMailUids)")
    abstract fun updateMailStarredState(accountUuid: String, remoteMailUids: Collection<String>, isStarred: Boolean)

    @Query("UPDATE $MAIL_TABLE_NAME SET folderId = :folderId WHERE account_uid = :accountUuid AND remote_mail_uid in (:remoteMailUids)")
    abstract fun moveMails(accountUuid: String, remoteMailUids: Collection<String>, folderId: Long)

    @Query("UPDATE $MAIL_TABLE_NAME SET isHidden = :isHidden WHERE _id in (:mailIds)")
    abstract fun updateMailsHiddenState(mailIds: Array<Long>, isHidden: Int)

    @Query("SELECT * FROM $MAIL_TABLE_NAME WHERE folderId = :folderId  ORDER BY date DESC")
    abstract fun getMails(folderId: Long): List<MailEntity>

    @Query("SELECT * FROM mail WHERE $MAIL_TABLE_NAME.account_id = :accountId")
    abstract fun getMailsByAccountIdFlow(accountId: Long): Flow<List<MailEntity>>

    @Query("SELECT * FROM mail WHERE $MAIL_TABLE_NAME.folderId = :folderId")
    abstract fun getMailsByFolderIdFlow(folderId: Long): Flow<List<MailEntity>>

    /**
     * Returns which of the given uids already exist in the folder, each once. Example: given a, b
     * and c with a stored twice and c absent, the result is a and b.
     */
    @Query(
        """SELECT DISTINCT remote_mail_uid FROM $MAIL_TABLE_NAME        
                  WHERE folderId = :folderId 
                        AND remote_mail_uid IN (:mailUris)"""
    )
    abstract fun getSpecificDistinctRemoteMailUids(folderId: Long, mailUris: List<String>): List<String>

    /**
     * Deletes mailType 3 rows across all accounts and folders.
     */
    @Query("DELETE FROM mail WHERE mailType = 3")
    abstract fun deleteAllInboxAds()

    @Query("Select * FROM $MAIL_TABLE_NAME WHERE account_id =:accountId AND folderId = :folderId AND mailType = 3 ORDER BY date  ")
    abstract fun getInboxAdsByFolderId(accountId: Long, folderId: Long): List<MailEntity>

    @Query("SELECT _id FROM mail WHERE account_uid = :accountUid AND isShopping = 1")
    abstract fun getShoppingMailUpdates(accountUid: String): Flow<List<Long>>

    @Query("SELECT * FROM mail WHERE account_uid = :accountUuid AND folderId = :folderId AND isSynced = 1")
    abstract fun getSyncedMails(accountUuid: String, folderId: Long): List<MailEntity>

    /**
     * Counts mails whose isSynced and hasDisplayParts agree, both set or both clear. Example: rows
     * (1,1), (0,0) and (1,0) give 2.
     */
    @Query(
        "SELECT COUNT(_id) FROM mail WHERE account_uid = :accountUuid AND folderId = :folderId " +
            "AND ((isSynced = 1 AND hasDisplayParts = 1) OR (isSynced = 0 AND hasDisplayParts = 0))"
    )
    abstract fun getSyncedMailsCount(accountUuid: String, folderId: Long): Int

    @Query("SELECT COUNT(_id) from mail WHERE account_uid = :accountUuid AND folderId = :folderId AND isSynced = 1")
    abstract fun getNumberOfSyncedMails(accountUuid: String, folderId: Long): Int

    /**
     * SQLite treats LIMIT -1 as no limit, so this skips the offset newest synced mails and returns
     * all older ones. Example: 10 synced mails with offset 8 return the two oldest.
     */
    @Suppress("MaxLineLength")
    @Query("SELECT * FROM mail WHERE account_uid = :accountUuid AND folderId = :folderId AND isSynced = 1 ORDER BY date DESC LIMIT -1 OFFSET :offset")
    abstract fun getRedundantMails(accountUuid: String, folderId: Long, offset: Int): List<MailEntity>

    /**
     * Oldest date among synced, non-hidden mails; null when there are none, since MIN over no rows
     * is NULL.
     */
    @Query("SELECT MIN(date) FROM mail WHERE account_uid = :accountUuid AND folderId = :folderId AND isSynced = 1 AND isHidden = 0")
    abstract fun getSyncPointDateMillis(accountUuid: String, folderId: Long): Long?

    @Query("SELECT MIN(date) FROM mail WHERE account_uid = :accountUid AND folderId = :folderId AND isSynced = 1")
    abstract fun getSyncPointDateMillisIncludingHiddenMails(
        accountUid: String,
        folderId: Long
    ): Long?
}
