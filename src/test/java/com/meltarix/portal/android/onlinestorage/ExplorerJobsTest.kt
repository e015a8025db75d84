/*
 * Tests the storage tab's explorer through HostActivity. StorageTestSupport starts the tab, and
 * setUp seeds the account's server with two folders and three files. Each test starts from the
 * root listing checked by start, then acts through menu items, long presses, the add button's
 * bottom sheet or dialogs, and checks both what the list shows and what the server holds.
 * Activities the explorer starts, such as the target picker, document picker, share picker and
 * share details, are built by hand from the intents the host recorded. Started services run only
 * when runStartedServices is called, and asynchronous updates are polled with waitUntil.
 */
package com.meltarix.portal.android.onlinestorage

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.widget.Button
import android.widget.TextView
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.meltarix.portal.MailTestData.waitUntil
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity
import com.meltarix.portal.servers.storage.StorageServer.ROOT
import com.meltarix.portal.servers.storage.StorageServer.TRASH
import com.meltarix.portal.sync.AppWorkRule
import com.meltarix.portal.ui.HostActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The explorer tab's jobs, through HostActivity and the explorer against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ExplorerJobsTest {
    @get:Rule
    val appWork = AppWorkRule()

    private lateinit var storage: StorageTestSupport
    private lateinit var account: String
    /**
     * Id of the Documents folder on the server, used to add and look up files inside it.
     */
    private lateinit var documents: String

    @Before
    fun setUp() {
        storage = StorageTestSupport()
        account = storage.accountId
        // addFolder returns the new folder's id, which is kept for later lookups.
        documents = storage.server.addFolder(account, ROOT, "Documents")
        storage.server.addFolder(account, ROOT, "Photos")
        storage.server.addFile(account, documents, "letter.txt", "text/plain", "Dear Anna".toByteArray())
        storage.server.addFile(account, ROOT, "notes.txt", "text/plain", "Milk, eggs".toByteArray())
        storage.server.addFile(account, ROOT, "beach.png", "image/png", ByteArray(2000))
    }

    /**
     * Only the document-viewer test needs the pdf and a pdf viewer. report.pdf goes into
     * Documents, so start's root check still passes.
     */
    private fun startWithReport(): Pair<HostActivity, ExplorerFragment> {
        storage.server.addFile(account, documents, "report.pdf", "application/pdf", "%PDF report".toByteArray())
        storage.installViewer("application/pdf")
        val (activity, explorer) = start()
        explorer.list().row("Documents").performClick()
        explorer.list().assertShows("letter.txt", "report.pdf")
        return activity to explorer
    }

    @After
    fun tearDown() = storage.close()

    /**
     * Every test first checks the root order: folders, then files, each group by name.
     */
    private fun start(): Pair<HostActivity, ExplorerFragment> = storage.startStorageTab().also { (_, explorer) ->
        explorer.list().assertShows("Documents", "Photos", "beach.png", "notes.txt")
    }

    /** A long press selects the resource, or unselects it when it is selected. */
    private fun ExplorerFragment.select(name: String) {
        list().row(name).performLongClick()
    }

    @Test
    fun browseShowsRootOpensTappedFolderAndBackGoesUp() {
        val (activity, explorer) = start()
        explorer.list().assertShows("Documents", "Photos", "beach.png", "notes.txt")
        // The root's title is "All files", and inside a folder the title becomes that folder's
        // name.
        assertEquals("All files", activity.supportActionBar!!.title)

        explorer.list().row("Documents").performClick()
        explorer.list().assertShows("letter.txt")
        assertEquals("Documents", activity.supportActionBar!!.title)

        // Back leaves Documents for the root instead of finishing the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        explorer.list().assertShows("Documents", "Photos", "beach.png", "notes.txt")
        assertFalse(activity.isFinishing)
    }

    @Test
    fun switchViewTogglesBetweenListAndGrid() {
        val (_, explorer) = start()
        // RoboMenuItem carries only the id, which is all the explorer's menu handling reads here.
        explorer.onOptionsItemSelected(RoboMenuItem(R.id.menu_switch_view))
        // The layout manager is swapped asynchronously, so both switches are polled.
        waitUntil { explorer.list().layoutManager is GridLayoutManager }
        explorer.onOptionsItemSelected(RoboMenuItem(R.id.menu_switch_view))
        waitUntil { explorer.list().layoutManager !is GridLayoutManager }
    }

    @Test
    fun sortDialogReordersTheFolderAndKeepsTheChoice() {
        val (activity, explorer) = start()
        explorer.onOptionsItemSelected(RoboMenuItem(R.id.menu_sort_order))
        // The dialog is added under its class name as its tag, and it appears asynchronously.
        waitUntil { activity.supportFragmentManager.findFragmentByTag(SortOrderDialog::class.java.name) != null }
        val dialog = (activity.supportFragmentManager.findFragmentByTag(SortOrderDialog::class.java.name) as DialogFragment).dialog as AlertDialog
        // Entry 1 reverses the name order within folders and within files. Documents, Photos,
        // beach.png, notes.txt becomes Photos, Documents, notes.txt, beach.png.
        dialog.listView.performItemClick(null, 1, 1)
        explorer.list().assertShows("Photos", "Documents", "notes.txt", "beach.png")

        val tabs = activity.findViewById<com.google.android.material.tabs.TabLayout>(de.web.mobile.android.mail.R.id.host_tabs)
        // Switching to tab 0 and back to the storage tab, tab 1, yields a new resumed explorer. It
        // must still show the reversed order, so the choice outlives the fragment.
        tabs.getTabAt(0)!!.select()
        waitUntil { activity.getCurrentMainFragment() !is ExplorerFragment }
        tabs.getTabAt(1)!!.select()
        waitUntil { activity.getCurrentMainFragment().let { it is ExplorerFragment && it !== explorer && it.isResumed } }
        val again = activity.getCurrentMainFragment() as ExplorerFragment
        again.list().assertShows("Photos", "Documents", "notes.txt", "beach.png")
    }

    @Test
    fun aSortChosenAfterTheScreenTurnedReordersTheStorageTabsFolder() {
        val (activity, explorer) = start()
        explorer.onOptionsItemSelected(RoboMenuItem(R.id.menu_sort_order))
        waitUntil { activity.supportFragmentManager.findFragmentByTag(SortOrderDialog::class.java.name) != null }

        // recreate() plays the part of the screen turning. The open dialog and the explorer are
        // restored into a new activity.
        val turned = storage.host.recreate().get()
        waitUntil { turned.getCurrentMainFragment().let { it is ExplorerFragment && it.isResumed } }
        val tabs = turned.findViewById<com.google.android.material.tabs.TabLayout>(de.web.mobile.android.mail.R.id.host_tabs)
        // The storage tab is still selected after recreation.
        assertEquals(1, tabs.selectedTabPosition)
        val dialog = (turned.supportFragmentManager.findFragmentByTag(SortOrderDialog::class.java.name) as DialogFragment).dialog as AlertDialog
        // The choice is made in the restored dialog, and the explorer in the new activity must be
        // the one that reorders.
        dialog.listView.performItemClick(null, 1, 1)
        (turned.getCurrentMainFragment() as ExplorerFragment).list().assertShows("Photos", "Documents", "notes.txt", "beach.png")
    }

    @Test
    fun refreshShowsWhatChangedOnTheServer() {
        val (_, explorer) = start()
        storage.server.addFile(account, ROOT, "added.txt", "text/plain", ByteArray(1))
        // Refresh fetches the root again, so a file added directly on the server appears in name
        // order.
        explorer.onOptionsItemSelected(RoboMenuItem(R.id.menu_refresh))
        explorer.list().assertShows("Documents", "Photos", "added.txt", "beach.png", "notes.txt")
    }

    @Test
    fun newFolderFromTheAddButtonIsCreatedAndShown() {
        val (_, explorer) = start()
        explorer.requireView().findViewById<android.view.View>(R.id.fab).performClick()
        // The bottom sheet is shown asynchronously, and its entries can only be clicked once its
        // view exists.
        waitUntil { explorer.childFragmentManager.findFragmentByTag(ActionBottomSheetDialogFragment.TAG)?.view != null }
        explorer.childFragmentManager.findFragmentByTag(ActionBottomSheetDialogFragment.TAG)!!.requireView()
            .findViewById<android.view.View>(R.id.menu_new_folder).performClick()
        // The new folder's name is typed into the name dialog that the bottom-sheet entry opens.
        explorer.childFragmentManager.answerNameDialog("Projects")
        explorer.list().assertShows("Documents", "Photos", "Projects", "beach.png", "notes.txt")
        // container is true for folders, so the server holds a folder rather than a file.
        assertTrue(storage.server.find(account, ROOT, "Projects").container)
    }

    @Test
    fun renameOfTheSelectedResourceIsDoneOnTheServer() {
        val (_, explorer) = start()
        explorer.select("notes.txt")
        explorer.onMenuItemClick(RoboMenuItem(R.id.action_rename))
        explorer.childFragmentManager.answerNameDialog("shopping.txt")
        explorer.list().assertShows("Documents", "Photos", "beach.png", "shopping.txt")
        // The rename keeps the file's content on the server.
        assertEquals("Milk, eggs", String(storage.server.find(account, ROOT, "shopping.txt").bytes))
    }

    @Test
    fun trashMovesTheSelectionIntoTheTrash() {
        val (_, explorer) = start()
        explorer.select("notes.txt")
        // Selects a folder and a file together, so both kinds go to the trash in one action.
        explorer.select("Photos")
        explorer.onMenuItemClick(RoboMenuItem(R.id.action_move_to_trash))
        explorer.list().assertShows("Documents", "beach.png")
        // Sorted, because the order in which the trash lists its entries is not checked.
        assertEquals(listOf("Photos", "notes.txt"), storage.server.names(account, TRASH).sorted())
    }

    @Test
    fun copyAndMoveGoIntoTheFolderPickedInTheTargetPicker() {
        val (activity, explorer) = start()
        explorer.select("notes.txt")
        explorer.onMenuItemClick(RoboMenuItem(R.id.action_copy))
        // pickTarget answers the picker, and the copy lands in Documents.
        pickTarget(activity, "Documents")
        assertEquals(listOf("letter.txt", "notes.txt"), storage.server.names(account, documents))
        // A copy leaves the original in the root.
        assertNotNull(storage.server.find(account, ROOT, "notes.txt"))

        // notes.txt is still selected from the copy, so this long press unselects it. Only
        // beach.png is moved, as the two asserts below show.
        explorer.select("notes.txt")
        explorer.select("beach.png")
        explorer.onMenuItemClick(RoboMenuItem(R.id.action_move))
        pickTarget(activity, "Photos")
        // The host is paused and resumed before the list is checked, and the list then shows the
        // root without beach.png.
        storage.host.pause().resume()
        explorer.list().assertShows("Documents", "Photos", "notes.txt")
        assertEquals(listOf("beach.png"), storage.server.names(account, storage.server.find(account, ROOT, "Photos").id))
    }

    /**
     * Builds the target picker from the intent the host started for result, opens the named folder
     * and confirms. The picker lists only the two root folders, so it shows 2 entries. Both
     * folders hold no subfolders, so opening one leaves 0 entries, which is the sign that it is
     * open.
     */
    private fun pickTarget(activity: Activity, folder: String) {
        val picker = Robolectric.buildActivity(TargetOperationActivity::class.java, activity.startedForResult().intent).setup().get()
        val folders = picker.findViewById<ListView>(android.R.id.list)
        waitUntil { folders.adapter?.count == 2 }
        // first throws if the named folder is not in the list.
        val position = (0 until folders.adapter.count).first { folders.adapter.getItem(it) == folder }
        folders.performItemClick(null, position, position.toLong())
        waitUntil { folders.adapter.count == 0 }
        picker.findViewById<Button>(R.id.target_operation_confirm).performClick()
        waitUntil { picker.isFinishing }
        // The picker returns RESULT_OK once the user confirms.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
    }

    @Test
    fun downloadSavesTheSelectedFilesInTheDownloads() {
        val (_, explorer) = start()
        explorer.select("notes.txt")
        // onMenuItemClick returns true when the download action is handled.
        assertTrue(explorer.onMenuItemClick(RoboMenuItem(R.id.action_download)))
        // The download runs in a started service, which only runs when called here.
        storage.runStartedServices()
        // Downloads go to a folder named after the account id inside the public Downloads
        // directory.
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "$account/notes.txt")
        waitUntil { file.isFile }
        assertEquals("Milk, eggs", file.readText())
    }

    @Test
    fun uploadOfAPickedFileLandsInTheFolderShown() {
        val (activity, explorer) = start()
        explorer.list().row("Documents").performClick()
        explorer.list().assertShows("letter.txt")
        // The bottom-sheet import entry starts the system document picker for a result.
        explorer.onClickBottomSheet(R.id.menu_import_document)
        val picker = activity.startedForResult()
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        val picked = File(storage.app.cacheDir, "invoice.pdf").apply { writeText("%PDF invoice") }
        // A second picked file that can't be read is reported.
        val clip = ClipData.newRawUri("files", Uri.fromFile(picked)).apply { addItem(ClipData.Item(Uri.fromFile(File(storage.app.cacheDir, "gone.pdf")))) }
        // Feeds the picker's result straight back to the activity as if the user had picked both
        // files.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
        // The upload service is started asynchronously after the result is handled.
        waitUntil { shadowOf(storage.app).peekNextStartedService() != null }
        storage.runStartedServices()
        explorer.list().assertShows("invoice.pdf", "letter.txt")
        val uploaded = storage.server.find(account, documents, "invoice.pdf")
        assertEquals("%PDF invoice", String(uploaded.bytes))
        // The server stores the type derived from the .pdf name.
        assertEquals("application/pdf", uploaded.mimeType)
        // The failure toast is formatted with 1 and 2, matching one unreadable file out of the two
        // picked.
        waitUntil { ShadowToast.getTextOfLatestToast() == storage.app.getString(R.string.cloud_error_upload_failed, 1, 2) }
    }

    @Test
    fun shareSendsTheLinkUnderWhichTheServerServesTheFileUntilTheShareIsEnded() {
        val (activity, explorer) = start()
        explorer.select("notes.txt")
        explorer.onMenuItemClick(RoboMenuItem(R.id.action_create_share))
        val share = activity.startedForResult()
        val picker = Robolectric.buildActivity(SharingPickerActivity::class.java, share.intent).setup().get()
        // The share picker creates the share and finishes by itself.
        waitUntil { picker.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The picker starts a chooser, and the link text sits in the chooser's wrapped intent.
        val chooser = shadowOf(picker).nextStartedActivity
        @Suppress("DEPRECATION")
        val link = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // A plain OkHttpClient fetches the link, showing that the server serves the file's content
        // under it.
        val content = OkHttpClient().newCall(Request.Builder().url(link).build()).execute().use { it.body!!.string() }
        assertEquals("Milk, eggs", content)

        explorer.select("notes.txt")
        explorer.onMenuItemClick(RoboMenuItem(R.id.action_edit_share))
        // Editing the share opens ShareDetailActivity from the host's next started intent.
        val details = Robolectric.buildActivity(ShareDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val shown = details.findViewById<TextView>(R.id.share_link)
        // The details screen loads the link asynchronously and must show the same link.
        waitUntil { shown.text.toString() == link }
        details.findViewById<Button>(R.id.share_delete).performClick()
        waitUntil { details.isFinishing }
        // After the share is deleted, the same link answers 404.
        assertEquals(404, OkHttpClient().newCall(Request.Builder().url(link).build()).execute().use { it.code })
    }

    @Test
    fun tappedPhotoOpensInTheMediaBrowser() {
        val (activity, explorer) = start()
        explorer.list().row("beach.png").performClick()
        // Tapping an image starts the media browser asynchronously.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val browser = Robolectric.buildActivity(MediaBrowserActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("beach.png", browser.title)
    }

    @Test
    fun tappedDocumentIsDownloadedFirstAndThenOpenedInTheViewer() {
        val (activity, explorer) = startWithReport()
        explorer.list().row("report.pdf").performClick()
        // The download shows a progress dialog under this tag before the service runs.
        waitUntil { explorer.childFragmentManager.findFragmentByTag("DownloadProgressDialogFragment") != null }
        // The file is only downloaded once the started service runs.
        storage.runStartedServices()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        // The viewer gets a content URI from the app's file provider that maps to the downloaded
        // file. Decoding makes the comparison independent of how the path is escaped.
        assertEquals("content://${activity.packageName}.cloudfileprovider/cloud_downloads/$account/report.pdf", Uri.decode(view.data.toString()))
        val downloaded = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "$account/report.pdf")
        assertEquals("%PDF report", downloaded.readText())
        // The progress dialog is removed after the viewer is started.
        waitUntil { explorer.childFragmentManager.findFragmentByTag("DownloadProgressDialogFragment") == null }
    }
}
