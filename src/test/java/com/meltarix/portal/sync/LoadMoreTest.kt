/*
 * Checks that older mails are paged in once the first page has been loaded, against a server whose
 * inbox is filled in the BeforeClass method. After sign-in the inbox holds FIRST_PAGE (25) mails.
 * One load-more adds NEXT_PAGE (10), which gives 35. The first test reaches this by scrolling the
 * list to its end and then waits for it. The second test runs the load-more command directly and
 * checks the count at once.
 */
package com.meltarix.portal.sync

import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand
import com.meltarix.portal.sync.MailServerSupport.Companion.component
import com.meltarix.portal.sync.MailServerSupport.Companion.folder
import com.meltarix.portal.sync.MailServerSupport.Companion.signIn
import com.meltarix.portal.sync.MailServerSupport.Companion.uids
import com.meltarix.portal.sync.MailServerSupport.Companion.waitFor
import com.meltarix.portal.ui.HostActivity
import de.web.mobile.android.mail.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Older mails beyond the first page: for one folder (at the list's end) and for the unified inbox. */
@RunWith(RobolectricTestRunner::class)
class LoadMoreTest {
    @get:Rule
    val appWork = AppWorkRule()

    /**
     * Only the base URL is set here, because each test signs in on its own.
     */
    @Before
    fun point() = mailServer.pointAppAtServer()

    @Test
    fun scrollingToTheListsEndLoadsTheNextOlderPageOfTheFolder() {
        val inbox = folder(signIn(), FolderTypes.FOLDER_TYPE_INBOX)
        // Precondition: sign-in stored exactly one first page.
        assertEquals(FIRST_PAGE, uids(inbox.id).size)
        val rows = Robolectric.buildActivity(HostActivity::class.java).setup().get()
            .findViewById<RecyclerView>(R.id.mail_list_view)
        // The test waits until the list has its 25 items and has laid out rows, or scrolling would
        // do nothing.
        waitFor { rows.adapter?.itemCount == FIRST_PAGE && rows.childCount > 0 }
        // The list first jumps near its end and is then dragged past it, so the end is reached as
        // a user would reach it.
        rows.scrollToPosition(FIRST_PAGE - 2)
        rows.scrollBy(0, 5_000)
        // 25 + 10 = 35 mails means exactly one further page was loaded.
        waitFor { uids(inbox.id).size == FIRST_PAGE + NEXT_PAGE }
        // Old i is i minutes older than Old 0. With the other 12 inbox mails newer, the first page
        // ends at Old 12 and the next page reaches Old 22.
        assertEquals("Old 22", uids(inbox.id).last().let { component.mailRepository.getMail(inbox.id, it)!!.subject })
    }

    @Test
    fun unifiedInboxLoadsTheNextOlderPageOfEveryAccountsInbox() {
        val account = signIn()
        val inbox = folder(account, FolderTypes.FOLDER_TYPE_INBOX)
        // The command runs on the test thread, and the count is checked right after it with no
        // waiting.
        LoadMoreMailsCommand(component.mailSyncer, -100L, component.preferences, component.folderRepository,
            FolderTypes.UNIFIED_INBOX_FOLDER_ID).doCommand()
        assertEquals(FIRST_PAGE + NEXT_PAGE, uids(inbox.id).size)
        // The folder is read again, not taken from inbox, to see its stored etag after the load.
        assertEquals(null, folder(account, FolderTypes.FOLDER_TYPE_INBOX).etag)
    }

    companion object {
        private const val FIRST_PAGE = 25
        private const val NEXT_PAGE = 10

        @JvmField
        @ClassRule
        val mailServer = MailServerSupport()

        /** The inbox gets 25 older mails: 37 in all, more than a first page and the next one. */
        @JvmStatic
        @BeforeClass
        fun deliverOlderMails() {
            // These mails are delivered once per class, so both tests see them on the shared
            // server.
            for (i in 0 until 25) {
                // Each mail is 60_000 ms, or one minute, older than the one before it.
                mailServer.server.deliver("F1", "old@example.org", "Old $i", "old", 1_600_000_000_000L - i * 60_000L)
            }
        }
    }
}
