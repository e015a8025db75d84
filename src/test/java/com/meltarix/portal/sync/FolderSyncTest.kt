/*
 * Checks each refresh path of the app against a local mail server that the class rule starts once
 * for the whole class, so mails delivered or removed in one test are still there in the next.
 * Before each test the app is pointed at that server, WorkManager is reset and the account is
 * signed in; signing in waits until the inbox's first sync is stored. Each test changes the
 * server, starts a refresh through the UI or through a refresher from mailRefresherProvider, and
 * then polls the database with waitFor until the change arrives.
 */
package com.meltarix.portal.sync

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.WorkManager
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.sync.MailServerSupport.Companion.component
import com.meltarix.portal.sync.MailServerSupport.Companion.folder
import com.meltarix.portal.sync.MailServerSupport.Companion.isRefreshing
import com.meltarix.portal.sync.MailServerSupport.Companion.signIn
import com.meltarix.portal.sync.MailServerSupport.Companion.uids
import com.meltarix.portal.sync.MailServerSupport.Companion.waitFor
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.main.MainFragment
import com.meltarix.portal.ui.maillist.view.MailListFragment
import de.web.mobile.android.mail.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Refreshing folders from the server: pull to refresh, account, unified inbox, outbox, drafts, categories. */
@RunWith(RobolectricTestRunner::class)
class FolderSyncTest {
    @get:Rule
    val appWork = AppWorkRule()

    /**
     * Set anew in the Before method for each test.
     */
    private lateinit var account: Account

    @Before
    fun signInKnownAccount() {
        // This must come before signIn, so that the login and the first sync go to this class's
        // server.
        mailServer.pointAppAtServer()
        // This runs before sign-in, so the sign-in's sync work is queued on a WorkManager of this
        // test's application.
        MailServerSupport.freshWorkManager()
        account = signIn()
    }

    /**
     * The fourth argument is the push flag and is false here. The Boolean result is asserted true
     * by the tests below.
     */
    private fun refresh(accountId: Long, folderId: Long, folderType: Int) =
        component.mailRefresherProvider.getRefresher(accountId, folderId, folderType, false, true).refresh()

    @Test
    fun pullToRefreshOnTheMailListFetchesNewMailsAndDropsThoseDeletedOnTheServer() {
        val inbox = folder(account, FolderTypes.FOLDER_TYPE_INBOX)
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // The main fragment appears asynchronously, so the test waits for it before casting.
        waitFor { host.getCurrentMainFragment() is MainFragment }
        val list = (host.getCurrentMainFragment() as MainFragment).childFragmentManager
            .findFragmentById(R.id.fragment_container) as MailListFragment
        // deliver returns the server uid of the new mail, which is then looked for in the stored
        // inbox.
        val newMail = mailServer.server.deliver("F1", "Tom <tom@example.org>", "Pulled in", "Hi", System.currentTimeMillis())
        // The assertion makes sure the server really dropped M1012, so the refresh has a deletion
        // to pick up.
        assertTrue(mailServer.server.remove("M1012"))

        // The swipe must be enabled, or a user could not pull to refresh this list.
        val swipe = list.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_container)
        assertTrue(swipe.isEnabled)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // All three conditions must hold together: the new mail is stored, the removed one is
        // gone, and the spinner has stopped.
        waitFor { newMail in uids(inbox.id) && "M1012" !in uids(inbox.id) && !swipe.isRefreshing }
        // uids keeps the repository's order, so the mail delivered with the current time is
        // expected to come first.
        assertEquals(newMail, component.folderRepository.getMailFolder(inbox.id)!!.let { uids(it.id).first() })
    }

    @Test
    fun accountAndUnifiedInboxRefreshSyncInboxAndUnknownFolder() {
        val inbox = folder(account, FolderTypes.FOLDER_TYPE_INBOX)
        val unknown = folder(account, FolderTypes.FOLDER_TYPE_UNKNOWN)
        val now = System.currentTimeMillis()
        val first = mailServer.server.deliver("F1", "a@example.org", "Account refresh", "1", now)
        // A folder id of -1 with FOLDER_TYPE_UNDEFINED refreshes the account as a whole, and the
        // mail delivered to F1 must then show up in the inbox.
        assertTrue(refresh(account.id, -1L, FolderTypes.FOLDER_TYPE_UNDEFINED))
        waitFor { first in uids(inbox.id) }

        // This mail is one millisecond newer than the first. It goes to F6, which is the
        // unknown-type folder here.
        val second = mailServer.server.deliver("F6", "b@example.org", "Unified refresh", "2", now + 1)
        // The unified inbox refresh must also sync the unknown-type folder.
        assertTrue(refresh(-100L, FolderTypes.UNIFIED_INBOX_FOLDER_ID, FolderTypes.FOLDER_TYPE_UNIFIED_INBOX))
        waitFor { second in uids(unknown.id) }
    }

    @Test
    fun outboxRefreshRunsTheOutboxSync() {
        val outbox = folder(account, FolderTypes.FOLDER_TYPE_OUTBOX)
        // Outbox sync is WorkManager work, and it waits for the validated network that online
        // reports.
        MailServerSupport.online()
        val waiting = mailServer.server.deliver("F7", "anna.berger@meltarix.com", "Not sent yet", "x", System.currentTimeMillis())
        assertTrue(refresh(account.id, outbox.id, FolderTypes.FOLDER_TYPE_OUTBOX))
        // The refresh must have queued the unique work outbox_sync_<account id>. This shows the
        // refresh went through WorkManager.
        assertFalse(WorkManager.getInstance(component.applicationContext)
            .getWorkInfosForUniqueWork("outbox_sync_${account.id}").get().isEmpty())
        waitFor { waiting in uids(outbox.id) }
    }

    @Test
    fun draftsRefreshDownloadsTheServersDrafts() {
        val drafts = folder(account, FolderTypes.FOLDER_TYPE_DRAFTS)
        // The drafts folder starts empty after sign-in, so any uid found later comes from the
        // drafts refresh.
        assertTrue(uids(drafts.id).isEmpty())
        assertTrue(refresh(account.id, drafts.id, FolderTypes.FOLDER_TYPE_DRAFTS))
        // The test waits for the refreshing flag to clear as well, so the download has ended and
        // not just started.
        waitFor { uids(drafts.id).isNotEmpty() && !isRefreshing(drafts.id) }
    }

    @Test
    fun smartInboxCategoriesAreFilledFromServerSearches() {
        // The expected uids per category are checked with containsAll, so a category may hold more
        // mails than listed.
        val expected = mapOf(
            FolderTypes.FOLDER_TYPE_FAVORITES to setOf("M1002", "M1007", "M1009", "M8001"),
            FolderTypes.FOLDER_TYPE_NEWSLETTER to setOf("M1003", "M1008"),
            FolderTypes.FOLDER_TYPE_ORDERS to setOf("M1004", "M1009"),
            FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA to setOf("M1005", "M1010"),
            FolderTypes.FOLDER_TYPE_GENERAL to setOf("M1001", "M1002", "M1006", "M1011", "M6001")
        )
        for ((type, uids) in expected) {
            val virtual = folder(account, type)
            assertTrue(refresh(account.id, virtual.id, type))
            // The virtual items are read only after the folder's refreshing flag clears.
            waitFor { !isRefreshing(virtual.id) }
            val shown = component.mailRepository.getVirtualMailItems(account.id, virtual.id).map { it.uid }
            assertTrue("type $type: $shown", shown.containsAll(uids))
        }
        // the search stored M8001 in its own folder, which was never synced itself
        assertTrue("M8001" in uids(component.folderRepository.getMailFolder(account.uuid, "F8")!!.id))
    }

    companion object {
        /**
         * JUnit needs a public static field for a ClassRule, which is what JvmField gives here.
         */
        @JvmField
        @ClassRule
        val mailServer = MailServerSupport()
    }
}
