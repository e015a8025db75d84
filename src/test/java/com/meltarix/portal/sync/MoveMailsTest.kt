/*
 * Checks moving mails out of the inbox through the persistent command enqueuer. The local database
 * changes right away, and the server follows afterwards. Each test signs in and keeps the inbox
 * id, then moves mails. It then reads the folder counts from the repository and asks the server
 * for each mail's current folder through the app's own communicator. Three cases are covered: a
 * normal move, a move into a folder that exists only locally (undone, with a message), and a move
 * made while the server cannot be reached (kept, queued for retry, and finished after retry).
 */
package com.meltarix.portal.sync

import androidx.preference.PreferenceManager
import androidx.work.WorkManager
import com.meltarix.portal.MailTestData
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.sync.MailServerSupport.Companion.component
import com.meltarix.portal.sync.MailServerSupport.Companion.folder
import com.meltarix.portal.sync.MailServerSupport.Companion.signIn
import com.meltarix.portal.sync.MailServerSupport.Companion.uids
import com.meltarix.portal.sync.MailServerSupport.Companion.waitFor
import com.meltarix.portal.worker.RetryOperationsWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Moving mails: at once on the device, then on the server; undone with a message when it cannot be. */
@RunWith(RobolectricTestRunner::class)
class MoveMailsTest {
    @get:Rule
    val appWork = AppWorkRule()

    private lateinit var account: Account
    /**
     * The inbox id is read after sign-in, and every move below starts from this folder.
     */
    private var inboxId = 0L

    @Before
    fun signInKnownAccount() {
        mailServer.pointAppAtServer()
        account = signIn()
        inboxId = folder(account, FolderTypes.FOLDER_TYPE_INBOX).id
    }

    /**
     * The checks run right after this call with no waiting, so the local part of the move is
     * already stored when moveMails returns.
     */
    private fun move(targetId: Long, vararg uids: String) =
        component.persistentCommandEnqueuer.moveMails(account.id, inboxId, targetId, uids.toList())

    /**
     * Returns the unread count paired with the total count, so one assertEquals checks both.
     */
    private fun counts(folderId: Long) = component.folderRepository.getMailFolder(folderId)!!.let { it.unreadCount to it.messageCount }

    /**
     * This asks the server itself which folder the mail is in, so the check does not depend on the
     * local database.
     */
    private fun serverFolderOf(mailUri: String) = component.mailCommunicatorProvider.getMailCommunicator(account.id)
        .call { api, auth -> api.getMetaInfo(auth, mailUri) }.body()!!.folderURI

    @Test
    fun movedMailsChangeFolderAndCountsAtOnceAndThenOnTheServer() {
        val trash = folder(account, FolderTypes.FOLDER_TYPE_TRASH)
        val newsletter = folder(account, FolderTypes.FOLDER_TYPE_NEWSLETTER)
        // The counts are taken before the move, so the expected values are relative to them.
        val (inboxUnread, inboxTotal) = counts(inboxId)
        val (trashUnread, trashTotal) = counts(trash.id)
        val (newsletterUnread, newsletterTotal) = counts(newsletter.id)

        move(trash.id, "M1001", "M1003")
        assertTrue(uids(trash.id).containsAll(listOf("M1001", "M1003")))
        assertFalse("M1001" in uids(inboxId))
        // Two mails left the inbox, so both counts drop by 2, and the trash gains the same.
        assertEquals(inboxUnread - 2 to inboxTotal - 2, counts(inboxId))
        assertEquals(trashUnread + 2 to trashTotal + 2, counts(trash.id))
        // the newsletter category leaves out the trash
        assertEquals(newsletterUnread - 1 to newsletterTotal - 1, counts(newsletter.id))
        // The server catches up later, so the test polls until both mails are in the trash's
        // server folder.
        waitFor { serverFolderOf("M1001") == trash.uid && serverFolderOf("M1003") == trash.uid }
    }

    @Test
    fun aMoveIntoAFolderTheServerDoesNotKnowIsUndoneWithAMessage() {
        // F99 is inserted only into the database, so the server rejects the move into it.
        MailTestData.database.folderDao().insertList(listOf(FolderEntity(remoteFolderUid = "F99", accountUid = account.uuid,
            accountId = account.id, name = "Gone", path = "Gone", type = FolderTypes.FOLDER_TYPE_DEFAULT)))
        val gone = component.folderRepository.getMailFolder(account.uuid, "F99")!!
        val inboxCounts = counts(inboxId)

        move(gone.id, "M1002")
        // the message is published after the mails are moved back
        waitFor { "M1002" in uids(inboxId) && component.appMessageDispatcher.messages.value != null }
        // After the undo, the inbox counts match the ones taken before the move.
        assertEquals(inboxCounts, counts(inboxId))
        // Nothing is left in the local-only folder.
        assertEquals(0 to 0, counts(gone.id))
        assertEquals("1 mail could not be moved. The folder no longer exists. Please refresh your folder list.",
            component.appMessageDispatcher.messages.value!!.peekContent().text)
    }

    @Test
    fun aMoveWithoutConnectionStaysAndIsRetried() {
        // F8 exists both locally and on the server.
        val projects = component.folderRepository.getMailFolder(account.uuid, "F8")!!
        val settings = PreferenceManager.getDefaultSharedPreferences(component.applicationContext)
        val serverUrl = settings.getString(MailCommunicatorProvider.BASE_URL_KEY, null)
        // The base URL now points away from the server, so the server part of the move fails.
        settings.edit().putString(MailCommunicatorProvider.BASE_URL_KEY, "http://127.0.0.1:9/").commit()

        move(projects.id, "M1004")
        // A failed server call schedules RetryOperationsWorker's unique work, and the test waits
        // for it.
        waitFor {
            WorkManager.getInstance(component.applicationContext)
                .getWorkInfosForUniqueWork(RetryOperationsWorker.WORK_NAME).get().isNotEmpty()
        }
        // The local move stays in place, and no message is published.
        assertTrue("M1004" in uids(projects.id))
        assertNull(component.appMessageDispatcher.messages.value)

        // Once the URL is restored, the retry can reach the server.
        settings.edit().putString(MailCommunicatorProvider.BASE_URL_KEY, serverUrl).commit()
        component.operationQueue.retry()
        // The retried move must land in F8 on the server.
        waitFor { serverFolderOf("M1004") == "F8" }
    }

    companion object {
        @JvmField
        @ClassRule
        val mailServer = MailServerSupport()
    }
}
