package com.meltarix.portal.android.database.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.meltarix.portal.android.database.room.ATTACHMENT_TABLE_NAME

/** One attachment of a mail; `inline` attachments are shown inside the body. */
@Entity(tableName = ATTACHMENT_TABLE_NAME)
data class AttachmentEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") var id: Long = 0,
    var mailId: Long,
    var contentType: String?,
    var name: String?,
    var size: Long,
    var status: Int,
    var contentDescription: String?,
    var localPathUri: String?,
    var temporaryUri: String?,
    var androidStoreData: String?,
    var uri: String?,
    var attachmentId: Int,
    var contentId: String?,
    var inline: Boolean
)
