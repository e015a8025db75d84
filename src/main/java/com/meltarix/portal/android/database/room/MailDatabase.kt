package com.meltarix.portal.android.database.room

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
