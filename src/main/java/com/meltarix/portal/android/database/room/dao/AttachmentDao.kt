/*
 * Reads and deletes attachment rows through their owning mail's id, on top of BaseDao's insert,
 * update and delete helpers. Per-mail lists come back ordered by id, and the multi-mail helper
 * runs one query per given id, keying the map by mail id, so duplicate ids collapse into one entry
 * and a mail without attachments maps to an empty list.
 */
package com.meltarix.portal.android.database.room.dao

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.meltarix.portal.android.database.room.ATTACHMENT_TABLE_NAME
import com.meltarix.portal.android.database.room.entities.AttachmentEntity

@Dao
abstract class AttachmentDao : BaseDao<AttachmentEntity>() {

    @Query("SELECT * FROM $ATTACHMENT_TABLE_NAME WHERE mailId = :mailId ORDER BY id")
    abstract fun getAttachments(mailId: Long): List<AttachmentEntity>

    @Query("SELECT * FROM $ATTACHMENT_TABLE_NAME WHERE mailId = :mailId and inlineLink is not null ORDER BY id")
    abstract fun getAllInlineAttachments(mailId: Long): List<AttachmentEntity>

    @RawQuery(observedEntities = [AttachmentEntity::class])
    abstract fun getAttachmentCursor(sqLiteQuery: SupportSQLiteQuery): Cursor

    @Query("DELETE FROM $ATTACHMENT_TABLE_NAME WHERE mailId in (:mailIds)")
    abstract fun deleteAttachmentsByMailIds(mailIds: List<Long>): Int

    @Query("SELECT * FROM $ATTACHMENT_TABLE_NAME WHERE id = :id")
    abstract fun getAttachment(id: Long): AttachmentEntity?

    fun getAttachmentsForMultipleMailIds(ids: List<Long>): Map<Long, List<AttachmentEntity>> =
        ids.associateWith { mailId -> getAttachments(mailId) }
}
