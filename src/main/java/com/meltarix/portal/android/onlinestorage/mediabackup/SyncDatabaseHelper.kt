package com.meltarix.portal.android.onlinestorage.mediabackup

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.os.Environment
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper.Companion.COLUMN_PATH
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper.Companion.TABLE_BACKUP_FOLDERS
import java.io.File

/** The auto-backup part of the transfer database: the folders that are backed up. */
class SyncDatabaseHelper(private val transferDatabaseHelper: TransferDatabaseHelper) {

    /** The stored paths of the backup folders, relative to the shared storage ("DCIM/Camera/"). */
    fun getBackupFolderPaths(): List<String> =
        transferDatabaseHelper.readableDatabase.query(TABLE_BACKUP_FOLDERS, arrayOf(COLUMN_PATH), null, null, null, null, null)
            .use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList() }

    /** Stores the folder at this absolute path relative to the shared storage, as BackupFoldersMigrator does. */
    fun addBackupFolderPath(path: String) {
        val values = ContentValues().apply { put(COLUMN_PATH, File(path).relativeTo(Environment.getExternalStorageDirectory()).path + "/") }
        transferDatabaseHelper.writableDatabase.insertWithOnConflict(TABLE_BACKUP_FOLDERS, null, values, SQLiteDatabase.CONFLICT_IGNORE)
    }

    fun replaceBackupFolderPath(oldPath: String, newPath: String) {
        val values = ContentValues().apply { put(COLUMN_PATH, newPath) }
        transferDatabaseHelper.writableDatabase.update(TABLE_BACKUP_FOLDERS, values, "$COLUMN_PATH = ?", arrayOf(oldPath))
    }
}
