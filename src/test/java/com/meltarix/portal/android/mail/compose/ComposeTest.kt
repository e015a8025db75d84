/*
 * Robolectric tests of writing and sending mail against a mail server that the class rule starts
 * once for all tests. Before each test the app is pointed at that server, WorkManager is replaced
 * with a fresh one, the known account is signed in and external storage gets free space. Tests
 * drive ComposeActivity through its views and the system picker. Sent mails pass through the
 * account's outbox folder, and tests switch MailServerSupport online or offline to control when
 * the outbox reaches the server. Results are checked on the server through the app's own
 * communicator: serverMail polls folder headers, while serverText and serverAttachments fetch
 * bodies and files.
 */
package com.meltarix.portal.android.mail.compose

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.db.SimpleSQLiteQuery
import com.meltarix.portal.MailTestData
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentSource
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentStatus
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.di.ComposeInjectionComponent
import com.meltarix.portal.android.mail.compose.ui.ComposeActivity
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModule
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.core.BodyFileHelper
import com.meltarix.portal.core.exception.MessageTooBigMessagingException
import com.meltarix.portal.core.exception.NoFreeSpaceException
import com.meltarix.portal.helper.MessageHelper
import com.meltarix.portal.network.responses.RestMessageHeaderResponse
import com.meltarix.portal.sync.AppWorkRule
import com.meltarix.portal.sync.MailServerSupport
import com.meltarix.portal.sync.MailServerSupport.Companion.EMAIL
import com.meltarix.portal.sync.MailServerSupport.Companion.component
import com.meltarix.portal.sync.MailServerSupport.Companion.folder
import com.meltarix.portal.sync.MailServerSupport.Companion.signIn
import com.meltarix.portal.sync.MailServerSupport.Companion.uids
import com.meltarix.portal.sync.MailServerSupport.Companion.waitFor
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.main.MainFragment
import com.meltarix.portal.ui.maildetails.MailViewActivity
import de.web.mobile.android.mail.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.File

/** Writing mails: the compose screen, the outbox sync that sends them, PGP messages, attachments. */
@RunWith(RobolectricTestRunner::class)
class ComposeTest {
    @get:Rule
    val appWork = AppWorkRule()

    private lateinit var account: Account
    private val context: Context get() = component.applicationContext

    @Before
    fun signInKnownAccount() {
        mailServer.pointAppAtServer()
        MailServerSupport.freshWorkManager()
        account = signIn()
        // External storage gets 100,000 blocks, 50,000 of them free and available, so attachments
        // and PGP messages can be written. One test lowers this to 1 block.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 50_000, 50_000)
    }

    /**
     * The default intent is a plain new mail for the signed-in account.
     */
    private fun startCompose(intent: Intent = ComposeActivity.createIntent(context, account.id)) =
        Robolectric.buildActivity(ComposeActivity::class.java, intent).setup().get()

    /** Attaches the file through the system's picker. */
    private fun attach(compose: ComposeActivity, file: File) {
        compose.findViewById<View>(R.id.composeAttach).performClick()
        // The attach button must start ACTION_OPEN_DOCUMENT for a result. The test answers with
        // RESULT_OK and a file Uri, as the picker would, and then waits for the file name to
        // appear in the attachment list.
        val pick = shadowOf(compose).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        shadowOf(compose).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitFor { compose.findViewById<TextView>(R.id.composeAttachments).text.contains(file.name) }
    }

    private fun send(compose: ComposeActivity, to: String, subject: String, text: String) {
        compose.findViewById<EditText>(R.id.composeTo).setText(to)
        compose.findViewById<EditText>(R.id.composeSubject).setText(subject)
        compose.findViewById<EditText>(R.id.composeText).setText(text)
        compose.findViewById<View>(R.id.composeSend).performClick()
    }

    private fun file(name: String, content: String) = File(context.cacheDir, name).apply { writeText(content) }

    private val communicator get() = component.mailCommunicatorProvider.getMailCommunicator(account.id)

    /** The server's mail with this subject in the folder, once it is there. */
    private fun serverMail(folderUri: String, subject: String): RestMessageHeaderResponse {
        var found: RestMessageHeaderResponse? = null
        // Each poll reads the first 50 headers of the folder, because the mail only shows up after
        // the outbox has been sent.
        waitFor {
            found = communicator.call { api, auth -> api.getMessagesHeaders(auth, "Folder/$folderUri/Mail", 50, null, null) }
                .body()!!.mails.firstOrNull { it.mailHeader.subject == subject }
            found != null
        }
        return found!!
    }

    private fun serverText(mail: RestMessageHeaderResponse) =
        communicator.call { api, auth -> api.getFullTextBody(auth, mail.mailURI) }.body()!!.string()

    /** The server's attachments of the mail: name to content. */
    private fun serverAttachments(mail: RestMessageHeaderResponse): Map<String, String> =
        mail.attachments.attachment.associate { attachment ->
            val parts = attachment.attachmentURI.split('/')
            // Segments 1 and 3 of the URI, split on '/', are passed to downloadAttachment, so the
            // URI must have at least four segments.
            attachment.filename to communicator.call { api, auth -> api.downloadAttachment(auth, parts[1], parts[3], "*/*") }
                .body()!!.string()
        }

    /**
     * A raw query by folderId alone returns every mail in the outbox folder, whatever its state.
     */
    private fun outboxMails() = MailTestData.database.mailDao().getList(
        SimpleSQLiteQuery("SELECT * FROM mail WHERE folderId = ?", arrayOf<Any>(folder(account, FolderTypes.FOLDER_TYPE_OUTBOX).id)))

    @Test
    fun aMailWrittenFromTheMailTabGoesThroughTheOutboxToTheServer() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        waitFor { host.getCurrentMainFragment() is MainFragment }
        // Showing the main fragment has stamped the inbox folder (type 0) with a visit date above
        // zero.
        assertTrue(MailTestData.database.folderDao().getFolder(folder(account, 0).id)!!.lastVisitDate > 0)
        shadowOf(host).clickMenuItem(R.id.mailListCompose)
        val compose = startCompose(shadowOf(host).nextStartedActivity)
        assertEquals(EMAIL, compose.findViewById<TextView>(R.id.composeFrom).text.toString())
        attach(compose, file("notes.txt", "0123456789"))

        MailServerSupport.online()
        send(compose, "Anna <$EMAIL>", "Note to self", "Hello Anna")
        waitFor { compose.isFinishing }
        // The toast confirms that the mail was handed to the outbox.
        assertEquals(context.getString(R.string.compose_mail_in_outbox), ShadowToast.getTextOfLatestToast())

        // The mail is sent to the account's own address, so it is found in both F3 and F1. Once it
        // is sent, the outbox empties and no copied attachment files remain under
        // compose_attachments.
        val sent = serverMail("F3", "Note to self")
        assertEquals("Hello Anna", serverText(sent))
        assertEquals(mapOf("notes.txt" to "0123456789"), serverAttachments(sent))
        assertEquals("Hello Anna", serverText(serverMail("F1", "Note to self")))
        waitFor { outboxMails().isEmpty() }
        assertFalse(File(context.filesDir, "compose_attachments").walk().any { it.isFile })
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun aMailForwardedFromTheMailViewReachesTheRecipientWithItsAttachments() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        var row: View? = null
        waitFor {
            row = host.findViewById<RecyclerView>(R.id.mail_list_view)?.children
                ?.firstOrNull { it.findViewById<TextView>(R.id.txtSubject)?.text.toString() == "Fotos vom Ausflug" }
            row != null
        }
        row!!.performClick()
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so the poll keeps the one it gets.
        waitFor { shadowOf(host).nextStartedActivity?.also { started = it } != null }
        val view = Robolectric.buildActivity(MailViewActivity::class.java, started).setup().get()
        view.findViewById<View>(R.id.mailViewForward).performClick()
        val compose = startCompose(shadowOf(view).nextStartedActivity)
        // The forward intent loads the original's two attachments asynchronously. The list shows
        // them one per line, so it is split on "\n" and sorted before comparing.
        waitFor { compose.findViewById<TextView>(R.id.composeAttachments).text.split("\n").sorted() == listOf("route.txt", "see.png") }
        assertEquals("Fw: Fotos vom Ausflug", compose.findViewById<EditText>(R.id.composeSubject).text.toString())
        val text = compose.findViewById<EditText>(R.id.composeText).text.toString()
        assertTrue(text, text.contains("Lena Hoffmann <lena.hoffmann@example.org>") && text.endsWith("Hier die Fotos vom Ausflug an den See."))

        MailServerSupport.online()
        compose.findViewById<EditText>(R.id.composeTo).setText(EMAIL)
        compose.findViewById<View>(R.id.composeSend).performClick()
        val received = serverAttachments(serverMail("F1", "Fw: Fotos vom Ausflug"))
        // Names and contents of the received attachments equal the original's, and the original
        // mail M1007 is then marked isForwarded.
        assertEquals(serverAttachments(serverMail("F1", "Fotos vom Ausflug")), received)
        assertEquals(setOf("route.txt", "see.png"), received.keys)
        assertTrue(MailTestData.database.mailDao().getMail(folder(account, 0).id, "M1007")!!.isForwarded)
    }

    @Test
    fun theAttachmentsOfAForwardAndThePickedFilesStayWhenTheScreenTurns() {
        val mail = component.mailRepository.getMail(folder(account, 0).id, "M1007")!!
        val controller = Robolectric.buildActivity(ComposeActivity::class.java,
            ComposeActivity.createForwardIntent(context, account.id, mail.id)).setup()
        val attachments = { controller.get().findViewById<TextView>(R.id.composeAttachments).text.split("\n").sorted() }
        // Recreating before the forwarded attachments have loaded, and again after picking a file,
        // must keep all three attachments.
        controller.recreate()
        waitFor { attachments() == listOf("route.txt", "see.png") }
        attach(controller.get(), file("notes.txt", "0123456789"))
        controller.recreate()
        assertEquals(listOf("notes.txt", "route.txt", "see.png"), attachments())

        MailServerSupport.online()
        send(controller.get(), EMAIL, "Fw: with notes", "See the files")
        assertEquals(setOf("notes.txt", "route.txt", "see.png"), serverAttachments(serverMail("F1", "Fw: with notes")).keys)
    }

    @Test
    fun withPgpOnTheMailIsBuiltAsMimeMessageAndWaitsInTheOutboxUntilOnline() {
        // Sets the address's entry in the "pgp_key_store" preferences to true. The assertions
        // below show that this leads to a pgp/mime outbox mail.
        context.getSharedPreferences("pgp_key_store", Context.MODE_PRIVATE).edit().putBoolean(EMAIL, true).commit()
        MailServerSupport.offline()
        val compose = startCompose()
        attach(compose, file("plan.txt", "secret plan"))
        send(compose, "lena.hoffmann@example.org", "Encrypted", "Only for you")
        // The send button is disabled as soon as it is tapped, before the screen finishes.
        assertFalse(compose.findViewById<View>(R.id.composeSend).isEnabled)
        waitFor { compose.isFinishing }

        val waiting = outboxMails().single()
        assertEquals("pgp/mime", waiting.pgpType)
        val message = File(waiting.mailBodyUri!!).readText()
        // The stored MIME text holds the subject, the sender address and the attachment name, but
        // no To: line. The recipient appears on the server's header after sending.
        assertTrue(message, message.contains("Subject: Encrypted") && message.contains(EMAIL) && message.contains("plan.txt"))
        assertFalse(message, message.contains("\nTo:"))

        MailServerSupport.online()
        val sent = serverMail("F3", "Encrypted")
        assertEquals("lena.hoffmann@example.org", sent.mailHeader.to)
        assertEquals("Only for you", serverText(sent))
        assertEquals(mapOf("plan.txt" to "secret plan"), serverAttachments(sent))
        waitFor { outboxMails().isEmpty() }
        // Sending removes the message file along with the outbox row.
        assertFalse(File(waiting.mailBodyUri!!).exists())
    }

    @Test
    fun sendingRefusesBadRecipientsAndKeepsMailsTheServerRefused() {
        MailServerSupport.offline()
        val compose = startCompose()
        // An address without a domain is refused with a toast. The screen stays open and nothing
        // enters the outbox.
        send(compose, "lena.hoffmann", "No domain", "x")
        waitFor { ShadowToast.getTextOfLatestToast() == context.getString(R.string.compose_no_valid_recipient) }
        assertFalse(compose.isFinishing)
        assertTrue(outboxMails().isEmpty())

        send(compose, "lena.hoffmann@example.org", "Refused first", "x")
        waitFor { compose.isFinishing }
        val outboxRepo = OutboxSyncModule.getOutboxSyncComponent().getOutboxRepo()
        // With a wrong password, sendMails throws RequestException and the mail stays in the
        // outbox. With the right password back, it returns 1 for the one mail and the outbox
        // empties.
        account.password = "wrong"
        account.save(component.preferences)
        try {
            outboxRepo.sendMails(account.uuid)
            fail("the server refused the account")
        } catch (expected: RequestException) {
            assertEquals("Refused first", outboxMails().single().subject)
        }
        account.password = MailServerSupport.PASSWORD
        account.save(component.preferences)
        assertEquals(1, outboxRepo.sendMails(account.uuid))
        assertTrue(outboxMails().isEmpty())
        serverMail("F3", "Refused first")
    }

    @Test
    fun thePgpMessageIsRefusedWhenTooBigOrWithoutFreeSpace() {
        val identity = ComposeIdentity("Anna", EMAIL)
        // The attachment has a native size of 10 MiB (10 × 1024 × 1024 bytes) and a size of 14
        // MiB, which must make buildPGPMessage throw MessageTooBigMessagingException.
        val big = ComposeAttachmentRepresentation("big.bin", null, "application/octet-stream", 10L * 1024 * 1024,
            14L * 1024 * 1024, Uri.EMPTY, Uri.EMPTY, Uri.EMPTY, "t", AttachmentSource.LOCAL_FILESYSTEM, AttachmentStatus.DOWNLOADED)
        try {
            MessageHelper.buildPGPMessage(identity, listOf(big), "s", "text", null, null)
            fail("over 10 MB")
        } catch (expected: MessageTooBigMessagingException) {
        }
        // a large storage that is nearly full: its free blocks count, not its size
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 1, 1)
        try {
            // With 1 free block, even a 5000-character text with no attachments throws
            // NoFreeSpaceException.
            MessageHelper.buildPGPMessage(identity, emptyList(), "s", "x".repeat(5000), null, null)
            fail("no free space")
        } catch (expected: NoFreeSpaceException) {
        }
    }

    @Test
    fun openingAMailDownloadsAndShowsItsInlinePictures() {
        val mail = component.mailRepository.getMail(folder(account, 0).id, "M1006")!!
        // The extra key "MailViewActivity.ClickedMailId" carries the id of the mail to open.
        val view = Robolectric.buildActivity(MailViewActivity::class.java,
            Intent(context, MailViewActivity::class.java).putExtra("MailViewActivity.ClickedMailId", mail.id)).setup().get()
        val pictures = view.findViewById<LinearLayout>(R.id.mailViewInlineAttachments)
        waitFor { pictures.childCount == 1 }
        assertEquals("first.png", (pictures.getChildAt(0) as ImageView).contentDescription)
        val stored = MailTestData.database.attachmentDao().getAttachments(mail.id).single()
        // The stored attachment's localPathUri must point to a file that exists after the
        // download.
        assertTrue(stored.toString(), File(Uri.parse(stored.localPathUri).path!!).exists())
    }

    @Test
    fun aForwardedMailsAttachmentsAreConvertedAndDownloaded() {
        val handler = (ComposeModule.getComposeComponent() as ComposeInjectionComponent).getAttachmentHandler()
        val mail = component.mailRepository.getMail(folder(account, 0).id, "M1007")!!
        val stored = handler.loadAttachments(mail.id).blockingGet().sortedBy { it.name }
        assertEquals(listOf("route.txt", "see.png"), stored.map { it.name })
        stored.forEach {
            assertEquals(AttachmentStatus.NOT_DOWNLOADED, it.status)
            assertEquals(AttachmentSource.FORWARDED, it.attachmentSource)
            // The expected size is the base64 length of the native size, rounded up to whole
            // groups of 4. For example, a native size of 10 gives (10 + 2) / 3 × 4 = 16.
            assertEquals((it.nativeSize + 2) / 3 * 4, it.size)
            assertEquals(Uri.EMPTY, it.thumbnailUri)
        }

        val downloaded = handler.downloadMissingAttachments(mail.id, account.id).blockingGet().associateBy { it.name }
        assertEquals(setOf("route.txt", "see.png"), downloaded.keys)
        downloaded.values.forEach {
            assertEquals(AttachmentStatus.DOWNLOADED, it.status)
            assertTrue(File(it.uri.path!!).length() > 0)
        }
        // After download, the image's thumbnail is its own file Uri, while the text file keeps
        // Uri.EMPTY.
        assertEquals(downloaded["see.png"]!!.uri, downloaded["see.png"]!!.thumbnailUri)
        assertEquals(Uri.EMPTY, downloaded["route.txt"]!!.thumbnailUri)
    }

    @Test
    fun bodyFilesAreSanitisedUnlessPgpEncrypted() {
        val file = File(context.cacheDir, "body.html")
        val html = "<p onclick=\"x()\">Hi</p><script>steal()</script><img src=\"cid:a@b\">"
        // With false, saveToFile cleans the HTML and returns true: the text and the cid image
        // source stay, while script and onclick are removed. With true, the input is written as it
        // is and false is returned.
        assertTrue(BodyFileHelper.saveToFile(ByteArrayInputStream(html.toByteArray()), file, "text/html", false))
        val clean = file.readText()
        assertTrue(clean, clean.contains("Hi") && clean.contains("cid:a@b"))
        assertFalse(clean, clean.contains("script") || clean.contains("onclick"))

        assertFalse(BodyFileHelper.saveToFile(ByteArrayInputStream(html.toByteArray()), file, "text/html", true))
        assertEquals(html, file.readText())
    }

    companion object {
        @JvmField
        @ClassRule
        val mailServer = MailServerSupport()
    }
}
