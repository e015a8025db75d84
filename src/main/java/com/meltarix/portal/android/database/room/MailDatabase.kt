package com.meltarix.portal.android.database.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.meltarix.portal.android.database.room.dao.AttachmentDao
import com.meltarix.portal.android.database.room.dao.FolderDao
import com.meltarix.portal.android.database.room.dao.MailDao
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.MailEntity

internal const val DATABASE_NAME = "mail_room.db"
/* Tables */
internal const val ATTACHMENT_TABLE_NAME = "attachment"
/**
 * Table names are spliced into DAO query strings, so renaming one changes those queries.
 */
internal const val FOLDER_TABLE_NAME = "folder"
internal const val MAIL_TABLE_NAME = "mail"

/* Views */
internal const val MAIL_EXTENDED_VIEW_NAME = "mail_extended_view"

/**
 * The app's Room database: mails, folders and attachments, and the mail view joined with each
 * mail's folder. Room builds [MailDatabase_Impl] from this class.
 */
@Database(
    entities = [MailEntity::class, FolderEntity::class, AttachmentEntity::class],
    version = 1,
    exportSchema = false
)
abstract class MailDatabase : RoomDatabase() {
    abstract fun mailDao(): MailDao

    abstract fun folderDao(): FolderDao

    abstract fun attachmentDao(): AttachmentDao
}
