/*
 * Tests the rules that folder syncs follow, using a real mail repository and a mock mail server
 * that a class rule holds. The first test gives SyncChangeSetCalculator a hand-built header
 * listing and checks which stored mails it updates, inserts and deletes, with and without an etag
 * change. The second test syncs the general folder through the app's syncer twice: once with the
 * One-Inbox flags off and once with them on. It then reads each folder's last fetch time to see
 * which folders were synced and in what order.
 */
package com.meltarix.portal.sync

import android.content.Context
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.MailTestData
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.core.restmail.sync.SyncChangeSetCalculator
import com.meltarix.portal.network.responses.RestMessagesHeadersListResponse
import com.meltarix.portal.sync.MailServerSupport.Companion.component
import com.meltarix.portal.sync.MailServerSupport.Companion.folder
import com.meltarix.portal.sync.MailServerSupport.Companion.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the folder syncs rest on: the change set of a header listing, and the One-Inbox order. */
@RunWith(RobolectricTestRunner::class)
class SyncRulesTest {
    @get:Rule
    val appWork = AppWorkRule()

    /**
     * Parses JSON that holds only the given mailURI values, then sets the etag on the parsed
     * object. Unknown properties are ignored, so this sparse JSON still parses. For example,
     * listing("8", "kept", "new") parses {"mail":[{"mailURI":"kept"},{"mailURI":"new"}]} with etag
     * "8".
     */
    private fun listing(etag: String, vararg uids: String): RestMessagesHeadersListResponse =
        ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .readValue("""{"mail":[${uids.joinToString(",") { """{"mailURI":"$it"}""" }}]}""", RestMessagesHeadersListResponse::class.java)
            .apply { this.etag = etag }

    @Test
    fun changeSetUpdatesStoredInsertsNewAndDeletesWhatTheServerDroppedExceptLocalOnlyMails() {
        val account = MailTestData.account("anna@web.de")
        val inboxId = MailTestData.folder(account, "INBOX", 0)
        // The stored etag is "7". The first call's listing carries "8", so only that call runs the
        // deletion check; the second call carries "7" and skips it.
        component.folderRepository.updateFolderEtag(inboxId, "7")
        MailTestData.mail(account, inboxId, "kept", date = 3_000L)
        val dropped = MailTestData.mail(account, inboxId, "dropped", date = 2_000L)
        // The test expects a mail with this URI prefix never to be deleted, even though no server
        // listing contains it.
        MailTestData.mail(account, inboxId, "K9LOCAL:draft", date = 1_000L)
        val inbox = component.folderRepository.getMailFolder(inboxId)!!
        val calculator = SyncChangeSetCalculator(component.mailRepository)

        // The server lists "kept" and "new". "kept" is stored, so it is updated. "new" is not
        // stored, so it is inserted. "dropped" is stored but missing from the listing, so it is
        // the only mail to delete.
        val changed = calculator.calculateChangeSet(account, inbox, listing("8", "kept", "new"), setOf("kept", "new"))
        assertEquals(listOf("kept"), changed.messagesToUpdate.map { it.mailURI })
        assertEquals(listOf("new"), changed.messagesToInsert.map { it.mailURI })
        assertEquals(listOf(dropped), changed.messagesToDelete)

        // an unchanged etag skips the deletion check
        val sameEtag = calculator.calculateChangeSet(account, inbox, listing("7", "kept"), setOf("kept"))
        assertTrue(sameEtag.messagesToDelete.isEmpty())
    }

    @Test
    fun withOneInboxTheGeneralFolderSyncsNewsletterSocialAndOrdersFirst() {
        mailServer.pointAppAtServer()
        val account = signIn()
        val general = folder(account, FolderTypes.FOLDER_TYPE_GENERAL)
        // A folder that was never synced has a last fetch time of zero. So a value above zero
        // means the folder was synced, and comparing the values gives the sync order.
        fun lastSync(type: Int) = folder(account, type).lastFoldersFetch

        component.mailSyncer.sync(account, general)
        assertTrue(lastSync(FolderTypes.FOLDER_TYPE_GENERAL) > 0)
        assertEquals(0L, lastSync(FolderTypes.FOLDER_TYPE_NEWSLETTER))

        val context = component.applicationContext
        // Before the second sync, the test turns on both the feature flag and the account's own
        // One-Inbox setting. Both are written with commit, so the syncer reads them at once.
        context.getSharedPreferences("FeaturesConfigBlock", Context.MODE_PRIVATE).edit().putBoolean("one_inbox", true).commit()
        context.getSharedPreferences("OneInboxPreferences", Context.MODE_PRIVATE).edit()
            .putBoolean("active_${account.id}", true).commit()
        component.mailSyncer.sync(account, general)
        val order = listOf(FolderTypes.FOLDER_TYPE_NEWSLETTER, FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA,
            FolderTypes.FOLDER_TYPE_ORDERS, FolderTypes.FOLDER_TYPE_GENERAL).map { lastSync(it) }
        // The four times must be non-decreasing in the listed order, and the newsletter's time
        // must be set. This means newsletter was synced first and general last. On failure, the
        // message shows the times.
        assertTrue(order.toString(), order.first() > 0 && order == order.sorted())
    }

    companion object {
        @JvmField
        @ClassRule
        val mailServer = MailServerSupport()
    }
}
