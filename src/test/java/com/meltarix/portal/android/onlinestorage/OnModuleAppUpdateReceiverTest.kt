package com.meltarix.portal.android.onlinestorage

import android.content.ContentValues
import android.content.Intent
import android.os.Environment
import android.os.Looper
import com.meltarix.portal.android.onlinestorage.receiver.OnModuleAppUpdateReceiver
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnModuleAppUpdateReceiverTest {

    private val app = RuntimeEnvironment.getApplication()
    private val root = Environment.getExternalStorageDirectory().absolutePath
    private val database = TransferDatabaseHelper(app)

    @Before
    fun storeBackupFolders() {
        listOf("$root/DCIM/Camera", "$root/Pictures/Screenshots/", "Download/").forEach {
            database.writableDatabase.insert(TransferDatabaseHelper.TABLE_BACKUP_FOLDERS, null, ContentValues().apply { put("path", it) })
        }
    }

    @Test
    fun appUpdateMigratesStoredBackupFolderPaths() {
        app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf("DCIM/Camera/", "Pictures/Screenshots/", "Download/"), storedPaths())
    }

    @Test
    fun otherBroadcastsMigrateNothing() {
        OnModuleAppUpdateReceiver().onReceive(app, Intent(Intent.ACTION_PACKAGE_REPLACED))
        assertEquals(setOf("$root/DCIM/Camera", "$root/Pictures/Screenshots/", "Download/"), storedPaths())
    }

    private fun storedPaths() = database.readableDatabase.query(TransferDatabaseHelper.TABLE_BACKUP_FOLDERS, arrayOf("path"), null, null, null, null, null)
        .use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toSet() }
}
