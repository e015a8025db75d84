/*
 * Checks how refreshes behave while the device is offline. A normal refresh returns false, shows a
 * toast and clears the folder's refreshing flag. A push refresh returns false and is held until
 * the device is online again. The offline and online helpers change Robolectric's connectivity
 * shadow, and online also tells the registered network callbacks, which lets the queued work run.
 */
package com.meltarix.portal.sync

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.sync.MailServerSupport.Companion.component
import com.meltarix.portal.sync.MailServerSupport.Companion.folder
import com.meltarix.portal.sync.MailServerSupport.Companion.isRefreshing
import com.meltarix.portal.sync.MailServerSupport.Companion.offline
import com.meltarix.portal.sync.MailServerSupport.Companion.online
import com.meltarix.portal.sync.MailServerSupport.Companion.signIn
import com.meltarix.portal.sync.MailServerSupport.Companion.uids
import com.meltarix.portal.sync.MailServerSupport.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Refreshing without a connection: the refreshers tell so, or queue the refresh for when the device is online. */
@RunWith(RobolectricTestRunner::class)
class OfflineRefreshTest {
    @get:Rule
    val appWork = AppWorkRule()

    private lateinit var account: Account

    @Before
    fun signInKnownAccount() {
        mailServer.pointAppAtServer()
        // This is reset before sign-in, so the queued push refresh lands on this test's
        // WorkManager.
        MailServerSupport.freshWorkManager()
        account = signIn()
    }

    /**
     * The push flag is passed through to the refresher.
     */
    private fun refresh(accountId: Long, folderId: Long, folderType: Int, push: Boolean) =
        component.mailRefresherProvider.getRefresher(accountId, folderId, folderType, push, true).refresh()

    @Test
    fun refreshesWithoutConnectionTellTheUserAndStopRefreshing() {
        val inbox = folder(account, FolderTypes.FOLDER_TYPE_INBOX)
        // The flag is set first, so the final assertion shows that the offline refreshes cleared
        // it.
        component.folderRepository.updateFolderIsRefreshing(inbox.id, true)
        offline()
        // The three cases are a single folder, the whole account (folder -1, type undefined) and
        // the unified inbox.
        val cases = listOf(
            Triple(account.id, inbox.id, FolderTypes.FOLDER_TYPE_INBOX),
            Triple(account.id, -1L, FolderTypes.FOLDER_TYPE_UNDEFINED),
            Triple(-100L, FolderTypes.UNIFIED_INBOX_FOLDER_ID, FolderTypes.FOLDER_TYPE_UNIFIED_INBOX)
        )
        for ((accountId, folderId, type) in cases) {
            // Toasts are cleared per case, so each toast checked comes from that case's refresh.
            ShadowToast.reset()
            // Offline, refresh returns false for every case.
            assertFalse(refresh(accountId, folderId, type, false))
            waitFor { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("No internet connection. Please try again later.", ShadowToast.getTextOfLatestToast())
        }
        assertFalse(isRefreshing(inbox.id))
    }

    @Test
    fun aPushWithoutConnectionQueuesTheRefreshUntilTheDeviceIsOnline() {
        val inbox = folder(account, FolderTypes.FOLDER_TYPE_INBOX)
        offline()
        val newMail = mailServer.server.deliver("F1", "push@example.org", "While offline", "x", System.currentTimeMillis())
        // A push refresh also returns false while offline.
        assertFalse(refresh(account.id, inbox.id, FolderTypes.FOLDER_TYPE_INBOX, true))
        // The short pause gives any sync a chance to run, and the mail must still be missing.
        Thread.sleep(300)
        assertFalse(newMail in uids(inbox.id))

        // Once online, the held refresh runs and stores the mail.
        online()
        waitFor { newMail in uids(inbox.id) }
    }

    companion object {
        @JvmField
        @ClassRule
        val mailServer = MailServerSupport()
    }
}
