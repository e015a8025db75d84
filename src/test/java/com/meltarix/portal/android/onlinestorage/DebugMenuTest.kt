/*
 * Opens DebugViewerActivity through openDebugMenu on the app that StorageTestSupport sets up,
 * clicks its debug buttons, and checks what follows: shown texts, posted notifications, a fetched
 * FAQ configuration and auto-upload work. setUp starts from a fresh WorkManager, builds the
 * storage support, opens the menu and keeps its debug_view panel, which click and the text lookups
 * search. tearDown destroys the menu first and only then closes storage. Asynchronous effects are
 * polled with waitUntil.
 */
package com.meltarix.portal.android.onlinestorage

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.view.View
import android.widget.TextView
import com.meltarix.portal.MailTestData.waitUntil
import com.meltarix.portal.android.cocos.server.CocosConfigServer
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.DebugViewerActivity
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqConfig
import com.meltarix.portal.servers.storage.StorageServer
import com.meltarix.portal.servers.storage.StorageServer.ROOT
import com.meltarix.portal.sync.AppWorkRule
import com.meltarix.portal.sync.MailServerSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/** The storage debug menu, as DebugViewerActivity shows it: its modules, and its buttons do their work. */
@RunWith(RobolectricTestRunner::class)
class DebugMenuTest {
    @get:Rule
    val appWork = AppWorkRule()

    private lateinit var storage: StorageTestSupport
    private lateinit var menu: ActivityController<DebugViewerActivity>
    private lateinit var panel: View

    @Before
    fun setUp() {
        // Each test starts with a new WorkManager before the menu or storage support can schedule
        // work.
        MailServerSupport.freshWorkManager()
        storage = StorageTestSupport()
        menu = openDebugMenu(storage.app)
        panel = menu.get().findViewById(R.id.debug_view)
    }

    @After
    fun tearDown() {
        menu.destroy()
        storage.close()
    }

    /**
     * Views are looked up inside the debug panel only, so each id must belong to a view within it.
     */
    private fun click(id: Int) = panel.findViewById<View>(id).performClick()

    /**
     * Each posted notification is reduced to a "title: text" string, so notifications can be
     * compared as plain strings.
     */
    private fun notificationTexts() = shadowOf(storage.app.getSystemService(NotificationManager::class.java)).allNotifications
        .map { "${it.extras.getString(Notification.EXTRA_TITLE)}: ${it.extras.getCharSequence(Notification.EXTRA_TEXT)}" }

    @Test
    fun viewerShowsTheDeviceTheBuildAndTheAppsLogLines() {
        // A lambda, so each call reads the panel's texts afresh. The log line only appears some
        // time after the click.
        val texts = { panel.findAll().filterIsInstance<TextView>().map { it.text.toString() } }
        assertTrue(Build.MODEL in texts())
        assertTrue(storage.app.packageName in texts())
        click(R.id.trigger_application_performance_monitoring_logs_upload)
        // This setup has no service for the monitoring upload, so the button logs a warning, and
        // the viewer shows it as a line starting with W.
        waitUntil { texts().any { "W Debug action without a service here: upload monitoring logs" in it } }
    }

    @Test
    fun notificationButtonsPostTheirNotifications() {
        click(R.id.trigger_auto_backup_advertisement_notification)
        click(R.id.trigger_new_backup_folder_notification)
        click(R.id.debug_show_quota_notification)
        click(R.id.debug_show_share_notification)
        val app = storage.app
        // Both sides are sorted, so the test does not depend on the order in which the four
        // notifications were posted.
        assertEquals(
            listOf(
                "${app.getString(R.string.cloud_login_wizard_autoupload_headline)}: ${app.getString(R.string.cloud_login_wizard_autoupload_subline)}",
                "${app.getString(R.string.cloud_notification_new_backup_folder_title)}: ${app.getString(R.string.cloud_notification_new_backup_folder_text)}",
                "${app.getString(R.string.cloud_notification_quota_title)}: ${app.getString(R.string.cloud_notification_quota_text)}",
                "${app.getString(R.string.cloud_notification_writable_share_title)}: Files were added to \"Test\"."
            ).sorted(),
            notificationTexts().sorted()
        )
        // The advertisement button also counts the advertisement as shown once.
        assertEquals(1, AutoBackupAdvertisingPreferences(app).shownCount)
    }

    @Test
    fun faqButtonFetchesTheFaqConfiguration() {
        // use closes the config server when the block ends, also when waitUntil fails.
        CocosConfigServer().use { cocos ->
            DeveloperPreferences(storage.app).cocosServerUrl = cocos.url
            cocos.putConfiguration("faq", """{"url":"https://help.example/faq"}""", false)
            click(R.id.debug_trigger_faq_download)
            // The FAQ download is asynchronous, so the test polls until the stored URL matches the
            // one served.
            waitUntil { FaqConfig(storage.app).faqUrl == "https://help.example/faq" }
        }
    }

    @Test
    fun resumingAutoUploadBacksUpAndRetryingUploadsWhatFailed() {
        val camera = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").apply { mkdirs() }
        File(camera, "IMG_1.jpg").writeBytes(byteArrayOf(1))
        // Registers the Camera folder for backup in the sync database, so the resumed job has a
        // folder to upload.
        ComponentProvider.getApplicationComponent().syncDatabaseHelper.addBackupFolderPath(camera.path)
        val unknown = "not-on-the-server"
        // An account id the server does not know yet, so the first upload attempt cannot succeed.
        AutoUploadStore(storage.app).autoUploadAccountId = unknown

        click(R.id.debug_autoupload_resuming_job)
        waitUntil { AutoUploadStore(storage.app).isAutoUploadRunning }
        // A fixed pause gives the running job time to attempt the upload before the test checks
        // that no path was recorded as uploaded.
        Thread.sleep(300)
        assertEquals(emptySet<String>(), AutoUploadStore(storage.app).uploadedPaths)

        // Once the account exists and a second photo has been added, the retry uploads both files
        // into a Camera folder.
        storage.server.addAccount(unknown)
        File(camera, "IMG_2.jpg").writeBytes(byteArrayOf(2))
        click(R.id.debug_upload_queue_retry_job)
        waitUntil { storage.server.find(unknown, ROOT, "Camera")?.let { storage.server.names(unknown, it.id).size == 2 } == true }
        assertEquals(setOf("IMG_1.jpg", "IMG_2.jpg"), storage.server.names(unknown, storage.server.find(unknown, ROOT, "Camera").id).toSet())
    }
}

/**
 * The storage debug menu, started by its intent. Destroy it when done: until then its log view
 * follows the app's log, also in later tests.
 */
fun openDebugMenu(context: Context): ActivityController<DebugViewerActivity> =
    Robolectric.buildActivity(DebugViewerActivity::class.java, Intent(context, DebugViewerActivity::class.java)).setup()
