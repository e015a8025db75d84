/*
 * Robolectric tests of folder and mail DAO queries and of the provider client's mail selection,
 * over rows written by MailTestData. setUp gives every test one account with an INBOX folder of
 * type 0. Other accounts, folders and mails are added within each test.
 */
package com.meltarix.portal.android.database.room

import com.meltarix.portal.MailTestData
import com.meltarix.portal.account.Account
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.sync.AppWorkRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The DAO queries and provider selections the mail list and the repositories rest on. */
@RunWith(RobolectricTestRunner::class)
class MailDatabaseRulesTest {
    @get:Rule
    val appWork = AppWorkRule()

    private lateinit var account: Account
    private var inboxId = 0L

    @Before
    fun setUp() {
        account = MailTestData.account("anna@web.de")
        inboxId = MailTestData.folder(account, "INBOX", 0)
    }

    @Test
    fun folderQueriesKeepAccountTypeAndParentApart() {
        val dao = MailTestData.database.folderDao()
        // "Work/2024" is a child of Work. The sorted top-level list therefore holds only INBOX and
        // Work, and the folder repository counts one subfolder for Work.
        val work = MailTestData.folder(account, "Work", 7)
        MailTestData.folder(account, "Work/2024", 7, parentId = work)
        val other = MailTestData.account("ben@web.de")
        val otherInbox = MailTestData.folder(other, "INBOX", 0)

        // getFolderId is called once with a uuid and once with a numeric account id, and each call
        // finds its own account's INBOX. Type 5 has no folder, which gives null.
        assertEquals(inboxId, dao.getFolderId(account.uuid, 0))
        assertEquals(otherInbox, dao.getFolderId(other.id, 0))
        assertNull(dao.getFolderId(account.uuid, 5))
        assertEquals(listOf("INBOX", "Work"), dao.getAllWithoutSubFoldersByAccountSorted(account.uuid).map { it.name }.sorted())
        assertEquals(listOf("Work/2024"), dao.getSubFolders(work).map { it.name })
        assertEquals(1, ComponentProvider.getApplicationComponent().folderRepository.getByIdWithSubFolderCount(work).subFoldersCount)
    }

    @Test
    fun insertOrUpdateReplacesTheMailWithTheSameUidInTheAccount() = runBlocking {
        val dao = MailTestData.database.mailDao()
        val id = MailTestData.mail(account, inboxId, "m1", date = 1_000L, subject = "First")
        // Setting the id to 0 makes the entity look new, so insertOrUpdate must match it by uid
        // within the account. It returns the old id, and the folder still holds one mail.
        val changed = dao.getMail(id)!!.apply { subject = "Second"; this.id = 0 }

        assertEquals(id, dao.insertOrUpdate(changed))
        assertEquals("Second", dao.getMail(id)!!.subject)
        assertEquals(1, dao.getMails(inboxId).size)
    }

    @Test
    fun syncPointRedundantMailsAndExistingUidsFollowDateHiddenAndSyncState() {
        val dao = MailTestData.database.mailDao()
        MailTestData.mail(account, inboxId, "old-hidden", date = 1_000L, hidden = 1)
        MailTestData.mail(account, inboxId, "middle", date = 2_000L)
        MailTestData.mail(account, inboxId, "new", date = 3_000L)
        MailTestData.mail(account, inboxId, "unsynced", date = 500L, synced = false)

        // Worked case: the synced visible mails dated 2000 and 3000 give a sync point of 2000.
        // Counting the hidden mail lowers it to 1000, and the unsynced mail at 500 counts in
        // neither. With 1, the newest mail is kept and the rest are returned newest first. Of the
        // uids asked for, "gone" is absent, and a folder with no mails gives null.
        assertEquals(2_000L, dao.getSyncPointDateMillis(account.uuid, inboxId))
        assertEquals(1_000L, dao.getSyncPointDateMillisIncludingHiddenMails(account.uuid, inboxId))
        assertEquals(listOf("middle", "old-hidden"), dao.getRedundantMails(account.uuid, inboxId, 1).map { it.remoteMailUid })
        assertEquals(setOf("new", "middle"),
            dao.getSpecificDistinctRemoteMailUids(inboxId, listOf("new", "middle", "gone")).toSet())
        assertNull(dao.getSyncPointDateMillis(account.uuid, inboxId + 100))
    }

    @Test
    fun virtualFoldersSelectMailsByFlagsAcrossFolders() {
        val other = MailTestData.account("ben@web.de")
        val otherInbox = MailTestData.folder(other, "INBOX", 0)
        val trash = MailTestData.folder(account, "Trash", 3)
        val favorites = MailTestData.folder(account, "Favorites", 9)
        MailTestData.mail(account, inboxId, "a", date = 1_000L, starred = true)
        MailTestData.mail(account, trash, "b", date = 2_000L, starred = true)
        MailTestData.mail(other, otherInbox, "c", date = 3_000L)
        val client = ComponentProvider.getApplicationComponent().mailProviderClient

        // With these arguments the result holds one mail per account's inbox, newest first: the
        // second account's mail at 3000, then "a" at 1000. "b" in Trash is left out.
        val unified = client.getAllMailsAsListItem(-200L, -100L, false, false, false, null, emptySet(), -1)
        assertEquals(listOf(other.id, account.id), unified.map { it.accountId })
        // The Favorites folder id selects the account's starred mails across folders, but the
        // starred mail in Trash is left out, so only "a" from the inbox remains.
        val starred = client.getAllMailsAsListItem(favorites, account.id, false, false, false, null, emptySet(), -1)
        assertEquals(listOf(inboxId), starred.map { it.folderId })
    }
}
