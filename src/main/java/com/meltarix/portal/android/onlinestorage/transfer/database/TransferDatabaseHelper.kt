/*
 * A SQLiteOpenHelper subclass whose onCreate runs only when the database file does not exist yet,
 * and makes its one table.
 */
package com.meltarix.portal.android.onlinestorage.transfer.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The module's transfer database; it also keeps the folders that auto backup uploads. */
class TransferDatabaseHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        // path is the primary key, so each folder appears at most once.
        db.execSQL("CREATE TABLE $TABLE_BACKUP_FOLDERS ($COLUMN_PATH TEXT PRIMARY KEY NOT NULL)")
    }

    /**
     * Leaves the schema as it is, so raising DATABASE_VERSION alone changes no table.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    companion object {
        const val DATABASE_NAME = "cloud_transfers.db"
        const val DATABASE_VERSION = 1
        const val TABLE_BACKUP_FOLDERS = "backup_folders"
        const val COLUMN_PATH = "path"
    }
}
