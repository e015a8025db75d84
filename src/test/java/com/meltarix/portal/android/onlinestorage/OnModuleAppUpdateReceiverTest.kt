/*
 * Drives the receiver for app-update broadcasts against a backup-folders table seeded the way
 * older installs wrote it: absolute paths and relative paths, with and without a trailing slash.
 * After ACTION_MY_PACKAGE_REPLACED, the stored paths are relative to the external storage root and
 * end with a slash, while another action leaves the table untouched. The second test restarts the
 * module after the update and follows auto upload from the resuming worker to a new screenshot
 * appearing on the storage server.
 */
package com.meltarix.portal.android.onlinestorage

import android.content.ContentValues
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.meltarix.portal.MailTestData.waitUntil
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker
import com.meltarix.portal.android.onlinestorage.modules.FileModule
import com.meltarix.portal.android.onlinestorage.receiver.OnModuleAppUpdateReceiver
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper
import com.meltarix.portal.servers.storage.StorageServer.ROOT
import com.meltarix.portal.sync.AppWorkRule
import com.meltarix.portal.sync.MailServerSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OnModuleAppUpdateReceiverTest {
    @get:Rule
    val appWork = AppWorkRule()

    /**
     * StorageTestSupport is built before root is read, because its init sets the external storage
     * directory that Environment returns on the next line.
     */
    private val storage = StorageTestSupport()
    private val app = storage.app
    private val root = Environment.getExternalStorageDirectory().absolutePath
    private val database = TransferDatabaseHelper(app)

    /** The backup folders as an older version stored them. */
    @Before
    fun storeBackupFolders() {
        // WorkManager is reset before the table is seeded, so each test's unique work starts
        // empty.
        MailServerSupport.freshWorkManager()
        // Migration maps "$root/DCIM/Camera" to "DCIM/Camera/" and "$root/Pictures/Screenshots/"
        // to "Pictures/Screenshots/". The already relative "Download/" stays as it is.
        listOf("$root/DCIM/Camera", "$root/Pictures/Screenshots/", "Download/").forEach {
            database.writableDatabase.insert(TransferDatabaseHelper.TABLE_BACKUP_FOLDERS, null, ContentValues().apply { put("path", it) })
        }
    }

    @After
    fun tearDown() = storage.close()

    @Test
    fun appUpdateMigratesStoredBackupFolderPaths() {
        app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED))
        // Idling the main looper delivers the broadcast to the receiver before the table is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf("DCIM/Camera/", "Pictures/Screenshots/", "Download/"), storedPaths())
    }

    @Test
    fun afterTheUpdateTheRestartedAppResumesAutoUploadAndBacksUpANewPhoto() {
        // This leaves auto upload marked as running for the signed-in account, as it was before
        // the update.
        AutoUploadStore(app).apply {
            autoUploadAccountId = storage.accountId
            isAutoUploadRunning = true
        }
        app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED))
        shadowOf(Looper.getMainLooper()).idle()
        // The app starts again after the update: the module starts as at each start.
        FileModule().onCreate(app, ComponentProvider.getApplicationComponent().hostApi, true)
        val workManager = WorkManager.getInstance(app)
        // The test waits until the single resuming work has finished successfully, not merely been
        // enqueued.
        waitUntil { workManager.getWorkInfosForUniqueWork(AutoUploadResumingWorker.WORK_NAME).get().singleOrNull()?.state == WorkInfo.State.SUCCEEDED }

        // The folder is emptied and recreated so that a file from an earlier test in the shared
        // external storage is not counted.
        val screenshots = File(root, "Pictures/Screenshots").apply { deleteRecursively(); mkdirs() }
        File(screenshots, "shot.png").writeBytes(byteArrayOf(7))
        // Announcing a change to the external images lets the app notice the new file without
        // polling.
        app.contentResolver.notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)
        // This finds the "Screenshots" folder under the root and then the file inside it. The
        // chain yields null until both exist on the server.
        waitUntil { storage.server.find(storage.accountId, ROOT, "Screenshots")?.let { storage.server.find(storage.accountId, it.id, "shot.png") } != null }
        // The external storage folder lives for the whole process, so the screenshot is removed
        // for the tests that follow.
        screenshots.deleteRecursively()
    }

    @Test
    fun otherBroadcastsMigrateNothing() {
        // onReceive is called directly with the action for other packages' updates, so no
        // broadcast or looper is involved.
        OnModuleAppUpdateReceiver().onReceive(app, Intent(Intent.ACTION_PACKAGE_REPLACED))
        assertEquals(setOf("$root/DCIM/Camera", "$root/Pictures/Screenshots/", "Download/"), storedPaths())
    }

    /**
     * The cursor is closed by use. The sequence ends at the first row that is missing, and toSet
     * ignores row order.
     */
    private fun storedPaths() = database.readableDatabase.query(TransferDatabaseHelper.TABLE_BACKUP_FOLDERS, arrayOf("path"), null, null, null, null, null)
        .use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toSet() }
}
