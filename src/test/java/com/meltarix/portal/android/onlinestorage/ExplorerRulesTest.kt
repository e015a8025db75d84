/*
 * Checks, under Robolectric, the rules that the storage explorer acts on. Most tests build a
 * ResourceOpenerDecider on the app component's account manager and collect every OpenResourceState
 * it emits into `states`. They trigger it through `open`, which waits for a new state and returns
 * the newest one, and `onDevice` writes a local copy so that a later `open` takes the
 * already-on-device path. The other tests drive the explorer tab, ResourceOpener,
 * ResourceListSorter and SortOrderStore, and check results through snackbars, started services,
 * layout managers and the activity's result. setUp installs a PDF viewer before the decider
 * exists, and tearDown tears the decider down before it closes storage.
 */
package com.meltarix.portal.android.onlinestorage

import android.app.Activity
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.meltarix.portal.MailTestData.waitUntil
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.fragment.DownloadProgressDialogFragment.DownloadFinishedEvent
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderStore
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.service.DownloadService
import com.meltarix.portal.android.onlinestorage.shares.link.ResourceListSorter
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.FileMode
import com.meltarix.portal.android.onlinestorage.utils.FileUtils
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils
import com.meltarix.portal.android.onlinestorage.utils.ResourceHelperWrapper
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import com.meltarix.portal.servers.storage.StorageServer.ROOT
import com.meltarix.portal.sync.AppWorkRule
import com.meltarix.portal.ui.HostActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** The rules the explorer's jobs rest on: opening decisions, permission results, sorting, errors. */
@RunWith(RobolectricTestRunner::class)
class ExplorerRulesTest {
    @get:Rule
    val appWork = AppWorkRule()

    /**
     * Recreated in setUp for each test; it supplies the app, the account id and the server, and is
     * closed in tearDown.
     */
    private lateinit var storage: StorageTestSupport
    /**
     * Built fresh for each test; its open-state stream is observed once, in setUp.
     */
    private lateinit var decider: ResourceOpenerDecider
    /**
     * Every state the decider has emitted, in order. It is never cleared during a test, so callers
     * compare sizes and read the last entry.
     */
    private val states = mutableListOf<OpenResourceState>()
    /**
     * Three non-folder resources in ROOT: an image, a PDF that the installed viewer can open, and
     * a type that nothing handles.
     */
    private val photo = Resource("p1", "beach.png", "image/png", ROOT, false)
    private val report = Resource("d1", "report.pdf", "application/pdf", ROOT, false)
    private val unknown = Resource("u1", "data.bin", "application/x-unknown", ROOT, false)

    @Before
    fun setUp() {
        storage = StorageTestSupport()
        // Installed before any test opens report, so a local PDF can be handed to an outside
        // activity.
        storage.installViewer("application/pdf")
        val component = ComponentProvider.getApplicationComponent()
        decider = ResourceOpenerDecider(storage.app, NetworkUtils(storage.app), component.onlineStorageAccountManager,
            FileUtilsWrapper(), ResourceHelperWrapper(), DownloadService.DownloadServiceLauncher())
        // observeForever needs no lifecycle owner, so every state is appended as soon as it is
        // emitted.
        decider.getOpenState().observeForever { states.add(it) }
    }

    @After
    fun tearDown() {
        // The decider is torn down first, while storage is still open.
        decider.onTearDown()
        storage.close()
    }

    /**
     * Records the current count, passes the resource to the decider with photo, report and the
     * resource itself as siblings, and waits until at least one more state arrives. If several
     * states arrive, only the newest is returned.
     */
    private fun open(resource: Resource, fileMode: FileMode = FileMode.MODE_VIEW): OpenResourceState {
        val count = states.size
        decider.handleResource(resource, listOf(photo, report, resource), parentResourceId = ROOT, fileMode = fileMode)
        waitUntil { states.size > count }
        return states.last()
    }

    /**
     * Makes the parent folders of the account's local path for the resource and writes placeholder
     * text there, so the file counts as present on the device.
     */
    private fun onDevice(resource: Resource) =
        FileUtils.getLocalFile(AccountId(storage.accountId), resource).apply { parentFile!!.mkdirs(); writeText("local") }

    @Test
    fun viewingOpensMediaInTheBrowserAndFilesInAViewerOnceDownloaded() {
        // The image gives LaunchMediaBrowser even though it has no local copy.
        assertTrue(open(photo) is OpenResourceState.LaunchMediaBrowser)

        // With no local copy, the PDF gives a progress dialog aimed at the account's local path,
        // and DownloadService is started.
        val download = open(report) as OpenResourceState.ProgressDialog
        assertEquals(FileUtils.getLocalFile(AccountId(storage.accountId), report), download.fileToDownloadTo)
        assertEquals(DownloadService::class.java.name, shadowOf(storage.app).nextStartedService.component!!.className)

        // Once a local copy exists, the same PDF goes to an outside activity. The unhandled type
        // reports UnsupportedBySystem, and a folder with the id temp-1 reports FolderDoesntExist.
        onDevice(report)
        assertEquals(report, (open(report) as OpenResourceState.LaunchExternalActivity).selectedResource)
        assertEquals(OpenResourceState.Message.UnsupportedBySystem, open(unknown))
        assertEquals(OpenResourceState.Message.FolderDoesntExist, open(Resource("temp-1", "New folder", "", ROOT, true)))
    }

    @Test
    fun downloadingNeedsTheNetworkAndAFolderToWriteTo() {
        // Offline, a PDF without a local copy reports NoInternet and starts no service. With a
        // local copy it still opens.
        storage.setOnline(false)
        assertEquals(OpenResourceState.Message.NoInternet, open(report))
        assertNull(shadowOf(storage.app).nextStartedService)
        onDevice(report)
        assertTrue(open(report) is OpenResourceState.LaunchExternalActivity)

        storage.setOnline(true)
        val other = Resource("d2", "other.pdf", "application/pdf", ROOT, false)
        // The local parent folder is replaced by a plain file, which leaves nowhere to write the
        // download, so the result is CanNotDownload even though the network is back.
        FileUtils.getLocalFile(AccountId(storage.accountId), other).parentFile!!.apply { deleteRecursively(); writeText("in the way") }
        assertEquals(OpenResourceState.Message.CanNotDownload, open(other))
    }

    @Test
    fun aTargetFileIsReturnedOnceOnTheDeviceWhateverItsType() {
        // In MODE_TARGET_FILE the unhandled type is not refused: it is downloaded first and then
        // returned as a file once it is present.
        assertTrue(open(unknown, FileMode.MODE_TARGET_FILE) is OpenResourceState.ProgressDialog)
        onDevice(unknown)
        assertTrue(open(unknown, FileMode.MODE_TARGET_FILE) is OpenResourceState.ReturnFile)

        // No waitUntil follows these posts, so the decider's answer to DownloadFinishedEvent is
        // expected to be appended during post. The event's mode picks ReturnFile or
        // LaunchExternalActivity.
        EventBus.getDefault().post(DownloadFinishedEvent(report, FileMode.MODE_TARGET_FILE))
        assertTrue(states.last() is OpenResourceState.ReturnFile)
        EventBus.getDefault().post(DownloadFinishedEvent(report, FileMode.MODE_VIEW))
        assertEquals(report, (states.last() as OpenResourceState.LaunchExternalActivity).selectedResource)
    }

    @Test
    fun openerShowsMessagesAndHandsATargetFileBack() {
        // ResourceOpener turns a state into UI: a message becomes a snackbar on the content root.
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val opener = ResourceOpener(CloudSnackbar(activity), ComponentProvider.getApplicationComponent().tracker)
        val root = activity.findViewById<android.view.View>(android.R.id.content)
        opener.handle(OpenResourceState.Message.NoInternet, activity, 10, MediaBrowserActivity.MediaLaunchSource.RESOURCES, activity.supportFragmentManager, root)
        assertSnackbar(root, R.string.alert_text_connection_unsuccessful)

        // ReturnFile needs the local file to exist. The opener then finishes the activity with
        // RESULT_OK and a data URI whose last segment is the file name.
        onDevice(unknown)
        opener.handle(OpenResourceState.ReturnFile(unknown, AccountId(storage.accountId)), activity, 10,
            MediaBrowserActivity.MediaLaunchSource.RESOURCES, activity.supportFragmentManager, root)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("data.bin", shadowOf(activity).resultIntent.data!!.lastPathSegment)
    }

    @Test
    fun onlyAGrantedWritePermissionStartsTheWaitingDownload() {
        storage.server.addFile(storage.accountId, ROOT, "notes.txt", "text/plain", "Milk".toByteArray())
        // A long click selects notes.txt, and the test then feeds permission results for request
        // code 114 straight to the fragment.
        val (_, explorer) = storage.startStorageTab()
        explorer.list().assertShows("notes.txt")
        explorer.list().row("notes.txt").performLongClick()
        val permission = arrayOf(AndroidPermissions.writePermission)

        // An empty result array starts no download.
        explorer.onRequestPermissionsResult(114, permission, intArrayOf())
        assertNull(shadowOf(storage.app).nextStartedService)

        // A denial starts nothing and shows the snackbar that points to the settings.
        explorer.onRequestPermissionsResult(114, permission, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertNull(shadowOf(storage.app).nextStartedService)
        assertSnackbar(explorer.requireView(), R.string.cloud_read_storage_permission_snackbar_goto_settings)

        // The file is selected again before the grant, and the grant starts DownloadService.
        explorer.list().row("notes.txt").performLongClick()
        explorer.onRequestPermissionsResult(114, permission, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(DownloadService::class.java.name, shadowOf(storage.app).nextStartedService.component!!.className)
    }

    @Test
    fun foldersComeFirstAndEachOrderSortsByItsKey() {
        // Builds resources whose id and name are the same, with the given size and modification
        // time.
        fun resource(name: String, folder: Boolean, size: Long, modified: Long) = Resource(name, name, "", ROOT, folder, size, modified)
        val resources = listOf(
            resource("b.txt", false, 30, 1), resource("Zeta", true, 0, 5), resource("a.txt", false, 10, 3),
            resource("alpha", true, 0, 2), resource("C.txt", false, 20, 2)
        )
        val sorter = ResourceListSorter()
        fun names(order: SortOrder) = sorter.getSortedList(resources, order).map { it.name }
        // Folders lead in every order, and descending reverses each group. Names compare without
        // regard to case, as a.txt, b.txt, C.txt shows.
        assertEquals(listOf("alpha", "Zeta", "a.txt", "b.txt", "C.txt"), names(SortOrder.NAME_ASC))
        assertEquals(listOf("Zeta", "alpha", "C.txt", "b.txt", "a.txt"), names(SortOrder.NAME_DESC))
        // By date the files run b.txt 1, C.txt 2, a.txt 3, and the folders run alpha 2, Zeta 5;
        // descending reverses both groups.
        assertEquals(listOf("alpha", "Zeta", "b.txt", "C.txt", "a.txt"), names(SortOrder.MODIFICATION_DATE_ASC))
        assertEquals(listOf("Zeta", "alpha", "a.txt", "C.txt", "b.txt"), names(SortOrder.MODIFICATION_DATE_DESC))
        // Both folders have size 0, so both size orders keep them as they came in, Zeta before
        // alpha. The files a.txt 10, C.txt 20 and b.txt 30 go up or down by size.
        assertEquals(listOf("Zeta", "alpha", "a.txt", "C.txt", "b.txt"), names(SortOrder.SIZE_ASC))
        assertEquals(listOf("Zeta", "alpha", "b.txt", "C.txt", "a.txt"), names(SortOrder.SIZE_DESC))

        // The store keeps one order for each account and folder id. An unset folder gives
        // NAME_ASC, and setting one folder leaves another at the default.
        val store = SortOrderStore(storage.app)
        val account = AccountId(storage.accountId)
        assertEquals(SortOrder.NAME_ASC, store.getSortOrder(account, "folder"))
        store.setSortOrder(account, "folder", SortOrder.SIZE_DESC)
        assertEquals(SortOrder.SIZE_DESC, store.getSortOrder(account, "folder"))
        assertEquals(SortOrder.NAME_ASC, store.getSortOrder(account, "other"))
    }

    @Test
    fun aRebuiltViewKeepsTheGridMode() {
        val (activity, explorer) = storage.startStorageTab()
        // The switch-view item turns the list into a grid. Detaching and attaching the fragment
        // then rebuilds its view.
        explorer.onOptionsItemSelected(RoboMenuItem(R.id.menu_switch_view))
        waitUntil { explorer.list().layoutManager is GridLayoutManager }
        activity.supportFragmentManager.beginTransaction().detach(explorer).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(explorer).commitNow()
        waitUntil { explorer.isResumed }
        // Idling the main looper runs posted work, so the layout manager is checked after any
        // pending setup.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(explorer.list().layoutManager is GridLayoutManager)
    }

    @Test
    fun refusedNamesAreExplained() {
        // Taken already exists. Each loop pass asks for a new folder and is refused with its own
        // snackbar: the empty name, a name with a slash, and taken in lower case, which shows that
        // the clash check ignores case.
        storage.server.addFolder(storage.accountId, ROOT, "Taken")
        val (_, explorer) = storage.startStorageTab()
        explorer.list().assertShows("Taken")
        val root = explorer.requireView()
        for ((name, message) in listOf("" to R.string.cloud_error_empty_name_not_allowed, "a/b" to R.string.cloud_name_not_valid,
            "taken" to R.string.cloud_error_name_exists)) {
            explorer.onClickBottomSheet(R.id.menu_new_folder)
            explorer.childFragmentManager.answerNameDialog(name)
            assertSnackbar(root, message)
        }
        // None of the three attempts created anything on the server.
        assertEquals(listOf("Taken"), storage.server.names(storage.accountId, ROOT))
    }

    @Test
    fun anUnreachableServerShowsTheFolderAsNotLoaded() {
        // Closing the server before the tab starts makes the first load fail, which shows both as
        // the empty-state title and as a snackbar.
        storage.server.close()
        val (_, explorer) = storage.startStorageTab()
        val title = explorer.requireView().findViewById<TextView>(R.id.empty_state_title)
        waitUntil { title.text == storage.app.getString(R.string.cloud_content_load_failure) }
        assertSnackbar(explorer.requireView(), R.string.alert_text_connection_unsuccessful)
    }

    @Test
    fun aShareThatFailsEndsThePickerWithTheFailureAndTheExplorerSaysSo() {
        storage.server.addFile(storage.accountId, ROOT, "notes.txt", "text/plain", "Milk".toByteArray())
        val (activity, explorer) = storage.startStorageTab()
        explorer.list().assertShows("notes.txt")
        explorer.list().row("notes.txt").performLongClick()
        // Creating a share starts the picker for a result. The captured intent is replayed into a
        // real SharingPickerActivity.
        explorer.onMenuItemClick(RoboMenuItem(R.id.action_create_share))
        val share = activity.startedForResult()
        storage.server.addAccount(storage.accountId) // the account starts afresh: the file is gone
        val picker = Robolectric.buildActivity(com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity::class.java, share.intent).setup().get()
        waitUntil { picker.isFinishing }
        // The picker finishes with result code 5, which is passed back to the explorer's activity
        // and turns into the quick-share failure snackbar.
        assertEquals(5, shadowOf(picker).resultCode)
        shadowOf(activity).receiveResult(share.intent, 5, null)
        assertSnackbar(explorer.requireView(), R.string.cloud_quick_share_failed)
    }
}
