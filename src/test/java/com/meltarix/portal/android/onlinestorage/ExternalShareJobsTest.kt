/*
 * Opens share links in ExternalShareActivity, through VIEW intents built by storage.server.share,
 * and checks what each link allows. setUp builds Holidays, which holds Rome with colosseum.txt and
 * also plan.txt, and puts private.txt beside it in ROOT. `open` starts the activity and waits
 * until the ExternalShareFragment under its tag has a view. The small View and activity helpers
 * read texts, the list and the options menu, and `chooseAction` long-clicks a row and fires one
 * item of the popup that appears. The tests cover PIN entry, expiry, browsing, writable actions,
 * download and upload, recreation, and a link to another account's folder.
 */
package com.meltarix.portal.android.onlinestorage

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.MailTestData.waitUntil
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.utils.FileUtils
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareFragment
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.servers.storage.StorageServer.ROOT
import com.meltarix.portal.servers.storage.StorageServer.TRASH
import com.meltarix.portal.sync.AppWorkRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File

/** Opening share links (an intent with the link) against the stand-in server: PIN, expiry, browse and the writable actions. */
@RunWith(RobolectricTestRunner::class)
class ExternalShareJobsTest {
    @get:Rule
    val appWork = AppWorkRule()

    private lateinit var storage: StorageTestSupport
    private lateinit var account: String
    /**
     * Id of the Holidays folder. It is used as the share root and as the parent id when files are
     * looked up.
     */
    private lateinit var holidays: String

    @Before
    fun setUp() {
        storage = StorageTestSupport()
        account = storage.accountId
        holidays = storage.server.addFolder(account, ROOT, "Holidays")
        val rome = storage.server.addFolder(account, holidays, "Rome")
        storage.server.addFile(account, rome, "colosseum.txt", "text/plain", "arena".toByteArray())
        storage.server.addFile(account, holidays, "plan.txt", "text/plain", "Day 1: beach".toByteArray())
        // private.txt lies outside Holidays, the folder the share tests expose.
        storage.server.addFile(account, ROOT, "private.txt", "text/plain", "secret".toByteArray())
    }

    @After
    fun tearDown() = storage.close()

    /**
     * The wait is needed because the fragment's view may appear only after setup() returns. The
     * second lookup expects it to still be there.
     */
    private fun open(link: String): Pair<ExternalShareActivity, View> {
        val activity = Robolectric.buildActivity(ExternalShareActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        waitUntil { activity.supportFragmentManager.findFragmentByTag(ExternalShareFragment.TAG)?.view != null }
        return activity to activity.supportFragmentManager.findFragmentByTag(ExternalShareFragment.TAG)!!.requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun View.list() = findViewById<RecyclerView>(android.R.id.list)

    private fun ExternalShareActivity.fragment() = supportFragmentManager.findFragmentByTag(ExternalShareFragment.TAG) as ExternalShareFragment

    /**
     * Inflates the fragment's menu into a fresh RoboMenu and returns the item ids in menu order.
     * An empty list means the fragment adds no options.
     */
    private fun ExternalShareActivity.menuItems(): List<Int> {
        val menu = RoboMenu(this)
        fragment().onCreateOptionsMenu(menu, menuInflater)
        return (0 until menu.size()).map { menu.getItem(it).itemId }
    }

    /**
     * The long click is expected to show a PopupMenu. The latest one is taken from the shadow, and
     * its click listener is called with the requested item.
     */
    private fun chooseAction(row: View, action: Int) {
        row.performLongClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(action))
    }

    @Test
    fun aLinkWithAPinOpensWithTheRightPinAndAWritableShareIsBrowsedAndChanged() {
        // One day ahead: 24 × 60 × 60 × 1000 = 86 400 000 ms, so the header must not show the
        // no-expiry text.
        val expiry = System.currentTimeMillis() + 86_400_000L
        val (activity, view) = open(storage.server.share(account, holidays, "1234", expiry, true))
        waitUntil { view.text(R.id.share_state) == storage.app.getString(R.string.cloud_share_pin_required) }

        // A wrong PIN leaves the share locked with the wrong-PIN state. The right PIN lists the
        // folder.
        view.findViewById<EditText>(R.id.share_pin).setText("9999")
        view.findViewById<View>(R.id.share_pin_ok).performClick()
        waitUntil { view.text(R.id.share_state) == storage.app.getString(R.string.cloud_share_pin_wrong) }
        view.findViewById<EditText>(R.id.share_pin).setText("1234")
        view.findViewById<View>(R.id.share_pin_ok).performClick()
        view.list().assertShows("Rome", "plan.txt")
        assertEquals("Holidays", activity.title)
        // The writable string is formatted with an empty argument and its first two characters are
        // dropped, so only its fixed tail has to end the header.
        assertTrue(view.text(R.id.share_header).endsWith(storage.app.getString(R.string.cloud_share_writable, "").substring(2)))
        assertFalse(view.text(R.id.share_header).contains(storage.app.getString(R.string.cloud_share_no_expiry)))

        // A writable share offers exactly new folder and import, in that order.
        assertEquals(listOf(R.id.menu_new_folder, R.id.menu_import_document), activity.menuItems())
        activity.fragment().onOptionsItemSelected(RoboMenuItem(R.id.menu_new_folder))
        activity.fragment().childFragmentManager.answerNameDialog("Naples")
        view.list().assertShows("Naples", "Rome", "plan.txt")

        chooseAction(view.list().row("plan.txt"), R.id.action_rename)
        activity.fragment().childFragmentManager.answerNameDialog("itinerary.txt")
        view.list().assertShows("Naples", "Rome", "itinerary.txt")

        // Trash asks for confirmation through ConfirmationDialogFragment in the child manager. Its
        // positive button removes the row, and the server then holds Naples in TRASH.
        chooseAction(view.list().row("Naples"), R.id.action_move_to_trash)
        waitUntil { activity.fragment().childFragmentManager.findFragmentByTag("ConfirmationDialogFragment") != null }
        ((activity.fragment().childFragmentManager.findFragmentByTag("ConfirmationDialogFragment") as DialogFragment).dialog as AlertDialog)
            .getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        view.list().assertShows("Rome", "itinerary.txt")
        assertEquals(TRASH, storage.server.find(account, TRASH, "Naples").parentId)

        // Opening Rome browses inside the share. Back returns to the share root without finishing
        // the activity.
        view.list().row("Rome").performClick()
        view.list().assertShows("colosseum.txt")
        activity.onBackPressedDispatcher.onBackPressed()
        view.list().assertShows("Rome", "itinerary.txt")
        assertFalse(activity.isFinishing)
    }

    @Test
    fun filesAreDownloadedThroughTheLinkAndUploadedIntoTheSharedFolder() {
        // No PIN, an expiry of 0 and writable. An expiry of 0 makes the header start with the
        // no-expiry text.
        val (activity, view) = open(storage.server.share(account, holidays, null, 0, true))
        view.list().assertShows("Rome", "plan.txt")
        assertTrue(view.text(R.id.share_header).startsWith(storage.app.getString(R.string.cloud_share_no_expiry)))

        // The download service is run by hand. The file lands at the account's local path for a
        // resource whose parent is Holidays.
        chooseAction(view.list().row("plan.txt"), R.id.action_download)
        storage.runStartedServices()
        val plan = Resource(storage.server.find(account, holidays, "plan.txt").id, "plan.txt", "text/plain", holidays, false)
        val local = FileUtils.getLocalFile(AccountId(account), plan)
        waitUntil { local.isFile && local.readText() == "Day 1: beach" }

        val picked = File(storage.app.cacheDir, "ticket.txt").apply { writeText("Flight 42") }
        // Request code 102 receives a picked file URI. The file is uploaded into Holidays and then
        // listed there.
        activity.fragment().onActivityResult(102, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        view.list().assertShows("Rome", "ticket.txt", "plan.txt")
        assertEquals("Flight 42", String(storage.server.find(account, holidays, "ticket.txt").bytes))
    }

    @Test
    fun aRenameAndATrashConfirmedAfterTheScreenTurnedAreCarriedOut() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(storage.server.share(account, holidays, null, 0, true)))
        val controller = Robolectric.buildActivity(ExternalShareActivity::class.java, link).setup()
        // The fragment is read again on each call, because recreate replaces the activity and its
        // fragments.
        val list = { controller.get().fragment().requireView().list() }
        waitUntil { controller.get().fragment().view != null }
        list().assertShows("Rome", "plan.txt")

        chooseAction(list().row("plan.txt"), R.id.action_rename)
        // The activity is rebuilt while the rename dialog is open. The dialog is found in the new
        // fragment's child manager, and its answer still renames the file.
        controller.recreate()
        controller.get().fragment().childFragmentManager.answerNameDialog("itinerary.txt")
        list().assertShows("Rome", "itinerary.txt")

        chooseAction(list().row("Rome"), R.id.action_move_to_trash)
        waitUntil { controller.get().fragment().childFragmentManager.findFragmentByTag("ConfirmationDialogFragment") != null }
        // The same holds for the trash confirmation: it is recreated after it appears and then
        // confirmed on the new instance.
        controller.recreate()
        val confirmation = controller.get().fragment().childFragmentManager.findFragmentByTag("ConfirmationDialogFragment") as DialogFragment
        (confirmation.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        list().assertShows("itinerary.txt")
        assertEquals(TRASH, storage.server.find(account, TRASH, "Rome").parentId)
    }

    @Test
    fun aPhotoInAnotherAccountsLinkShowsInTheMediaBrowser() {
        // A second account owns the shared folder, and the link is read-only.
        storage.server.addAccount("uuid-ben")
        val trip = storage.server.addFolder("uuid-ben", ROOT, "Trip")
        val photo = Base64.decode(PNG, Base64.DEFAULT)
        storage.server.addFile("uuid-ben", trip, "sea.png", "image/png", photo)
        val (activity, view) = open(storage.server.share("uuid-ben", trip, null, 0, false))
        view.list().row("sea.png").performClick()
        // Clicking the image starts an activity, and its intent builds MediaBrowserActivity. The
        // test passes once any ImageView in the pager shows a bitmap whose first pixel matches the
        // source image.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val browser = Robolectric.buildActivity(MediaBrowserActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val colour = BitmapFactory.decodeByteArray(photo, 0, photo.size).getPixel(0, 0)
        waitUntil { browser.findViewById<View>(R.id.media_pager).findAll().any { ((it as? ImageView)?.drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0) == colour } }
    }

    @Test
    fun withoutASignedInAccountALinksFilesAreDownloadedIntoTheOwnersFolder() {
        // The signed-in account is removed, but the download still lands in the local folder for
        // the owner's account id.
        ComponentProvider.getApplicationComponent().preferences.run { deleteAccount(getAccount(account)) }
        val (_, view) = open(storage.server.share(account, holidays, null, 0, false))
        chooseAction(view.list().row("plan.txt"), R.id.action_download)
        storage.runStartedServices()
        val plan = Resource(storage.server.find(account, holidays, "plan.txt").id, "plan.txt", "text/plain", holidays, false)
        val local = FileUtils.getLocalFile(AccountId(account), plan)
        waitUntil { local.isFile && local.readText() == "Day 1: beach" }
    }

    @Test
    fun aReadOnlyLinkOffersNoChangesAndExpiredOrEndedLinksSaySo() {
        // On a read-only share the header ends with the read-only text, there are no options, and
        // the row popup holds one action and no rename.
        val (activity, view) = open(storage.server.share(account, holidays, null, 0, false))
        view.list().assertShows("Rome", "plan.txt")
        assertTrue(view.text(R.id.share_header).endsWith(storage.app.getString(R.string.cloud_share_read_only, "").substring(2)))
        assertEquals(emptyList<Int>(), activity.menuItems())
        view.list().row("plan.txt").performLongClick()
        val actions = ShadowPopupMenu.getLatestPopupMenu().menu
        assertEquals(1, actions.size())
        assertNull(actions.findItem(R.id.action_rename))

        // An expiry one millisecond in the past reports expired.
        val (_, expired) = open(storage.server.share(account, holidays, null, System.currentTimeMillis() - 1, false))
        waitUntil { expired.text(R.id.share_state) == storage.app.getString(R.string.cloud_share_expired) }

        // Replacing everything after the last slash of a valid link with unknown gives a link that
        // the server reports as not found.
        val ended = storage.server.share(account, holidays, null, 0, false).replaceAfterLast('/', "unknown")
        val (_, gone) = open(ended)
        waitUntil { gone.text(R.id.share_state) == storage.app.getString(R.string.cloud_share_not_found) }
    }

    private companion object {
        /** A photo of one pixel. */
        const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="
    }
}
