/*
 * Robolectric tests of the mail tab. setUp writes an account, four folders, two inbox mails and
 * two attachments straight into the database through MailTestData. Each test then opens
 * HostActivity and waits until its current main fragment is a MainFragment. The mail list lives in
 * that fragment's child fragment container; rows waits until both the adapter and the attached
 * children reach the expected count, and row binds one attached child to read its views. Folder
 * changes go through folderSelectedListener or onActivityResult.
 */
package com.meltarix.portal.ui.main

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.MailTestData
import com.meltarix.portal.MailTestData.waitUntil
import com.meltarix.portal.account.Account
import com.meltarix.portal.mail.maillist.databinding.MailListItemBinding
import com.meltarix.portal.mail.maillist.ui.MailListEmptyView
import com.meltarix.portal.sync.AppWorkRule
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.maildetails.MailViewActivity
import com.meltarix.portal.ui.maillist.view.MailListFragment
import de.web.mobile.android.mail.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The mail tab, as HostActivity shows it, over data written by the app's own database layer. */
@RunWith(RobolectricTestRunner::class)
class MailTabTest {
    @get:Rule
    val appWork = AppWorkRule()

    private lateinit var account: Account
    private var inboxId = 0L
    private var trashId = 0L
    private var generalId = 0L

    @Before
    fun setUp() {
        account = MailTestData.account("anna@web.de")
        // Trash carries expireDays = 30, the number that the empty view and the info row both
        // print.
        inboxId = MailTestData.folder(account, "INBOX", 0)
        trashId = MailTestData.folder(account, "Trash", 3, expireDays = 30)
        generalId = MailTestData.folder(account, "General", 12)
        MailTestData.folder(account, "Newsletter", 10)
        // The old mail's time of 1 000 ms after the epoch and the fresh mail's current time put
        // Fresh first in a newest-first list and give it a time of day, hence the colon check
        // below.
        val old = MailTestData.mail(account, inboxId, "m1", date = 1_000L, subject = "Old one")
        MailTestData.mail(account, inboxId, "m2", date = System.currentTimeMillis(), subject = "Fresh", sender = "Bob",
            unread = true, starred = true, attachments = true, textBody = "Hello Anna")
        // The fresh mail's id is looked up by its remote id because the result of its mail call is
        // not kept; the old mail's id is used directly.
        MailTestData.attachment(MailTestData.database.mailDao().getMail(account.uuid, "m2")!!.id, "report.pdf", "application/pdf")
        // An inline attachment: the test below expects no attachment strip on the old mail, so
        // inline ones are not listed.
        MailTestData.attachment(old, "inline.png", "image/png", inline = true)
    }

    private fun startMailTab(): Pair<HostActivity, MainFragment> {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        waitUntil { activity.getCurrentMainFragment() is MainFragment }
        return activity to activity.getCurrentMainFragment() as MainFragment
    }

    private fun MainFragment.list() = childFragmentManager.findFragmentById(R.id.fragment_container) as MailListFragment

    private fun MainFragment.rows(count: Int): RecyclerView {
        val recycler = list().requireView().findViewById<RecyclerView>(R.id.mail_list_view)
        // The adapter can hold the items before the RecyclerView has attached their views, so both
        // counts are polled; asserting on children earlier would read missing rows.
        waitUntil { recycler.adapter?.itemCount == count && recycler.childCount == count }
        return recycler
    }

    /**
     * getChildAt counts attached children, which matches adapter positions only while the list is
     * scrolled to the top, as it is in these tests.
     */
    private fun RecyclerView.row(position: Int) = MailListItemBinding.bind(getChildAt(position))

    @Test
    fun mailTabShowsInboxOfCurrentAccountNewestFirst() {
        val (_, main) = startMailTab()
        assertEquals(inboxId, main.getCurrentFolderId())
        val rows = main.rows(2)
        val fresh = rows.row(0)
        assertEquals("Bob", fresh.txtFrom.text.toString())
        assertEquals("Fresh", fresh.txtSubject.text.toString())
        assertTrue(fresh.txtDate.text.contains(":"))
        assertEquals(Typeface.BOLD, fresh.txtFrom.typeface.style)
        assertEquals(View.VISIBLE, fresh.imgStarredIcon.visibility)
        val strip = fresh.inlineAttachmentsView
        assertEquals(1, strip.childCount)
        // The strip shows the file name without its extension: report.pdf appears as report.
        assertEquals("report", (strip.getChildAt(0) as TextView).text.toString())
        val old = rows.row(1)
        assertEquals("Old one", old.txtSubject.text.toString())
        assertEquals(View.GONE, old.imgStarredIcon.visibility)
        assertEquals(View.GONE, old.inlineAttachmentsView.visibility)
    }

    @Test
    fun choosingAnEmptyFolderShowsTheEmptyViewWithItsExpiry() {
        val (_, main) = startMailTab()
        main.rows(2)
        // Trash has no mails in this test, so the list switches to the empty view, which names the
        // folder and its 30-day expiry.
        main.folderSelectedListener!!.onFolderSelected(account.id, trashId, 3)
        val empty = main.list().requireView().findViewById<MailListEmptyView>(R.id.mailListEmptyView)
        waitUntil { empty.visibility == View.VISIBLE }
        assertEquals(trashId, main.getCurrentFolderId())
        assertEquals("Mails in Trash are deleted after 30 days.",
            empty.binding.mailListExpireDaysLayout.expireDaysText.text.toString())
    }

    @Test
    fun folderWithExpiryShowsInfoRowAndGeneralFolderShowsCategoriesHeader() {
        MailTestData.mail(account, trashId, "t1", date = 5_000L)
        val (_, main) = startMailTab()
        main.rows(2)
        main.folderSelectedListener!!.onFolderSelected(account.id, trashId, 3)
        // Two rows for one mail: position 0 is the expiry info row and position 1 is the mail t1.
        val rows = main.rows(2)
        waitUntil { rows.getChildAt(0)?.findViewById<TextView>(R.id.expire_days_text) != null }
        assertEquals("Mails in Trash are deleted after 30 days.",
            rows.getChildAt(0).findViewById<TextView>(R.id.expire_days_text).text.toString())
        assertEquals("Subject t1", rows.row(1).txtSubject.text.toString())

        // Newsletter's unread count is set to 4 before General is chosen; the test expects the
        // categories header on General to show that 4.
        MailTestData.database.folderDao().updateUnreadCount(
            MailTestData.database.folderDao().getFolderByName(account.id, "Newsletter")!!.id, 4)
        main.folderSelectedListener!!.onFolderSelected(account.id, generalId, 12)
        val header = main.list().requireView().findViewById<View>(R.id.categories_header_layout)
        waitUntil { header.visibility == View.VISIBLE }
        assertEquals("4", header.findViewById<TextView>(R.id.expanding_indicator_with_new_mails).text.toString())
    }

    @Test
    fun smartCategoryWithoutFolderOpensThatAccountsDefaultFolder() {
        val other = MailTestData.account("ben@web.de")
        val otherInboxId = MailTestData.folder(other, "INBOX", 0)
        MailTestData.mail(other, otherInboxId, "b1", date = 2_000L, subject = "For Ben")
        val (_, main) = startMailTab()
        main.rows(2)
        val result = Intent().putExtra("SmartViewAccountId", other.id).putExtra("SmartViewFolderType", 14)
        // The result carries an account id and a folder type but no folder id; the test expects
        // the tab to switch to that other account and open its INBOX.
        main.onActivityResult(1234, 6903, result)
        waitUntil { main.getCurrentFolderId() == otherInboxId }
        assertEquals(other.id, main.getCurrentAccountId())
        assertEquals("For Ben", main.rows(1).row(0).txtSubject.text.toString())
    }

    @Test
    fun tappingARowOpensTheMailViewWithHeaderAndBody() {
        val (activity, main) = startMailTab()
        main.rows(2).row(0).root.performClick()
        var started: Intent? = null
        // The tap starts MailViewActivity asynchronously, so the test polls for the next started
        // intent and then uses it to build that activity.
        waitUntil { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        val intent = started!!
        assertEquals(MailViewActivity::class.java.name, intent.component!!.className)
        val view = Robolectric.buildActivity(MailViewActivity::class.java, intent).setup().get()
        assertEquals("Fresh", view.findViewById<TextView>(R.id.mailViewSubject).text.toString())
        assertEquals("Bob <s@x.de>", view.findViewById<TextView>(R.id.mailViewFrom).text.toString())
        assertEquals("Hello Anna", view.findViewById<TextView>(R.id.mailViewBody).text.toString())
    }
}
