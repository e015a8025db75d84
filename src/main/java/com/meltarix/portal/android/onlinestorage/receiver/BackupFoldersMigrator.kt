package com.meltarix.portal.android.onlinestorage.receiver

import android.os.Environment
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper
import timber.log.Timber

/**
 * Older versions stored backup folders by their absolute path on the shared storage; they are now
 * kept relative to it, as the media store names them ("DCIM/Camera/").
 */
class BackupFoldersMigrator(private val syncDatabaseHelper: SyncDatabaseHelper) {

    fun migrateStoredPathsIfNeeded() {
        val root = Environment.getExternalStorageDirectory().absolutePath.trimEnd('/') + "/"
        syncDatabaseHelper.getBackupFolderPaths()
            .filter { it.startsWith(root) }
            .forEach { oldPath ->
                val newPath = oldPath.removePrefix(root).trimEnd('/') + "/"
                Timber.i("Migrating backup folder %s to %s", oldPath, newPath)
                syncDatabaseHelper.replaceBackupFolderPath(oldPath, newPath)
            }
    }
}
