/*
 * Runs the mail-writing screen for one account, and hands the user to the login screen when no
 * account exists. onCreate picks the account, wires the attach and send buttons, restores copied
 * attachments from saved state, and starts forward() when a forward is still to be filled.
 * Attachment copies, forwarded downloads and sending run through RxJava off the main thread, with
 * results applied on the main thread. Every subscription is kept in disposables, which onDestroy
 * disposes. The attachments list is shared by all of these steps and is what sendMail hands to
 * ComposeMailSender.
 */
package com.meltarix.portal.android.mail.compose.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.meltarix.portal.android.mail.compose.ComposeModule
import com.meltarix.portal.android.mail.compose.data.QuotedMailAction
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.core.exception.MessageTooBigMessagingException
import com.meltarix.portal.core.exception.NoFreeSpaceException
import de.web.mobile.android.mail.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.File

/**
 * Writes a new mail: recipients, subject, text and files picked with the system's picker as
 * attachments; a forward starts with the forwarded mail's subject, text and attachments. Sending
 * puts the mail into the outbox and closes the screen.
 */
class ComposeActivity : AppCompatActivity() {

    /**
     * Read when the activity object is built, before onCreate, and shared by every step below.
     */
    private val component = ComposeModule.getComposeInjectionComponent()
    private val plugin = component.getComposeModulePlugin()
    /**
     * The attachments shown and sent: copies of picked files and of forwarded attachments; their
     * URIs are what onSaveInstanceState keeps.
     */
    private val attachments = ArrayList<ComposeAttachmentRepresentation>()
    private val disposables = CompositeDisposable()
    /**
     * Set in onCreate before any view is wired, so send() always uses the resolved account.
     */
    private var accountId = 0L
    private var forwardedMailId = 0L
    /**
     * True from the start of forward() until its downloads finish or fail; saved with the state so
     * a rebuilt screen knows to run forward() again.
     */
    private var forwardPending = false

    /**
     * Registered as a field initializer because the launcher has to be registered before the
     * activity is started; each URI list the picker returns goes to addAttachments.
     */
    private val pickFiles = registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments(), ::addAttachments)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an account the screen closes right after starting the login screen; the return
        // skips setContentView, so no views or listeners exist.
        if (!plugin.isAccountAvailable()) {
            startActivity(plugin.createLoginScreenIntent(this))
            finish()
            return
        }
        plugin.showPinLockIfNeeded(this)
        // A missing extra reads as -1, so only a positive id is kept: extra 7 writes from account
        // 7, while 0 or -1 falls back to the default account.
        accountId = intent.getLongExtra(EXTRA_ACCOUNT_ID, -1L).takeIf { it > 0 } ?: plugin.getDefaultAccountId()
        setContentView(R.layout.activity_compose)
        findViewById<TextView>(R.id.composeFrom).text = plugin.getComposeAccount(accountId).identity.address
        findViewById<TextView>(R.id.composeAttach).setOnClickListener { pickFiles.launch(arrayOf("*/*")) }
        findViewById<TextView>(R.id.composeSend).setOnClickListener { send() }
        // Stays -1 for a plain new mail, which the forwardedMailId > 0 checks below treat as no
        // forward.
        forwardedMailId = intent.getLongExtra(EXTRA_FORWARDED_MAIL_ID, -1L)
        // The copies stay in the attachment folder while the screen is rebuilt; a forward whose
        // attachments had not arrived yet starts again.
        @Suppress("DEPRECATION")
        savedInstanceState?.getParcelableArrayList<Uri>(STATE_ATTACHMENTS)
            ?.mapTo(attachments, component.getLocalAttachmentHandler()::createAttachmentRepresentationFromInternalUri)
        // Runs even without restored attachments, so the list view starts out empty rather than
        // with the layout's text.
        showAttachments()
        // Fills the forward on first creation, or after a rebuild while its downloads were still
        // pending; once they had arrived, the copies are already back from the saved list and are
        // not added twice.
        if (forwardedMailId > 0 && (savedInstanceState == null || savedInstanceState.getBoolean(STATE_FORWARD_PENDING))) {
            forward()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the URIs are saved; onCreate rebuilds the representations from them.
        outState.putParcelableArrayList(STATE_ATTACHMENTS, ArrayList(attachments.map { it.uri }))
        // Saves whether the forward's downloads were still running, so a rebuilt screen knows to
        // run forward() again.
        outState.putBoolean(STATE_FORWARD_PENDING, forwardPending)
    }

    /** Fills in the forwarded mail and adds copies of its attachments, downloaded as needed. */
    private fun forward() {
        // An unknown mail id returns early: nothing is filled in and forwardPending stays false.
        val mail = component.getMailDatabase().mailDao().getMail(forwardedMailId) ?: return
        // A subject "Lunch" becomes "Fw: Lunch"; a null subject gives just "Fw: ".
        findViewById<EditText>(R.id.composeSubject).setText(FORWARD_SUBJECT_PREFIX + mail.subject.orEmpty())
        // The sender falls back from from to sender, and the body from textBody to preview, then
        // to an empty string.
        findViewById<EditText>(R.id.composeText).setText(getString(R.string.compose_forwarded_mail,
            mail.from ?: mail.sender, mail.subject.orEmpty(), mail.textBody ?: mail.preview.orEmpty()))
        val handler = component.getAttachmentHandler()
        // Set before subscribing, so a state save during the download records the forward as
        // pending.
        forwardPending = true
        // Copies, as the outbox deletes the files of a sent mail; the downloads stay the mail's own.
        disposables.add(handler.downloadMissingAttachments(forwardedMailId, accountId)
            .map { downloaded -> downloaded.map { handler.getAttachmentFromInputStream(it.name.orEmpty(), File(it.uri.path!!).inputStream()) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ copies ->
                forwardPending = false
                // Appended after any attachments the user picked meanwhile, keeping their order.
                attachments.addAll(copies)
                showAttachments()
            }, {
                // On failure the flag is cleared as well, so a rebuild does not retry, and the
                // attachments picked so far are kept.
                forwardPending = false
                Timber.w(it, "Forwarded attachments not loaded")
                toast(R.string.compose_attachment_not_copied)
            }))
    }

    override fun onDestroy() {
        // Drops the callbacks of running copies, downloads and sends, so none of them touches this
        // destroyed activity's views.
        disposables.dispose()
        super.onDestroy()
    }

    private fun addAttachments(uris: List<Uri>) {
        // Each result emitted either adds its attachment or, when it carries none, shows a toast;
        // a stream error only logs.
        disposables.add(component.getAttachmentHandler().copyAttachments(uris)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                result.attachment?.let { attachments.add(it) } ?: toast(R.string.compose_attachment_not_copied)
                showAttachments()
            }, { Timber.e(it, "Attachments not copied") }))
    }

    private fun showAttachments() {
        // One name per line; an attachment without a name shows as an empty line.
        findViewById<TextView>(R.id.composeAttachments).text = attachments.joinToString("\n") { it.name.orEmpty() }
    }

    private fun send() {
        // The fields are read here on the main thread; only the plain strings go to the background
        // call.
        val to = findViewById<EditText>(R.id.composeTo).text.toString()
        val subject = findViewById<EditText>(R.id.composeSubject).text.toString()
        val text = findViewById<EditText>(R.id.composeText).text.toString()
        val sendButton = findViewById<TextView>(R.id.composeSend)
        // Disabled so a second tap can't queue the mail twice while it is sent; only the error
        // path turns it back on.
        sendButton.isEnabled = false
        disposables.add(Single.fromCallable { sendMail(to, subject, text) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                toast(R.string.compose_mail_in_outbox)
                // On success the screen closes, which also ends any downloads still running for a
                // forward.
                finish()
            }, {
                Timber.w(it, "Mail not sent")
                sendButton.isEnabled = true
                // The exception type picks the message: IllegalArgumentException reads as no valid
                // recipient, and any type not listed gets the generic not-sent text.
                toast(when (it) {
                    is IllegalArgumentException -> R.string.compose_no_valid_recipient
                    is MessageTooBigMessagingException -> R.string.compose_message_too_big
                    is NoFreeSpaceException -> R.string.compose_no_free_space
                    else -> R.string.compose_not_sent
                })
            }))
    }

    /** Puts the mail into the outbox; a forwarded mail is then marked forwarded. */
    private fun sendMail(to: String, subject: String, text: String): Long =
        component.getComposeMailSender().send(accountId, to, subject, text, attachments).also {
            // Runs only after send returned without throwing, so a forward is flagged only once
            // its mail is in the outbox.
            if (forwardedMailId > 0) plugin.setMailFlag(accountId, forwardedMailId, QuotedMailAction.FORWARD)
        }

    /**
     * text is a string resource id, shown for the long duration.
     */
    private fun toast(text: Int) = Toast.makeText(this, text, Toast.LENGTH_LONG).show()

    companion object {
        // Read in onCreate; the two EXTRA keys are public for callers, the STATE keys are private
        // to this screen's saved state.
        const val EXTRA_ACCOUNT_ID = "ComposeActivity.accountId"
        const val EXTRA_FORWARDED_MAIL_ID = "ComposeActivity.forwardedMailId"
        private const val FORWARD_SUBJECT_PREFIX = "Fw: "
        private const val STATE_ATTACHMENTS = "attachments"
        private const val STATE_FORWARD_PENDING = "forwardPending"

        /** Writes from the account; a pseudo account (e.g. the unified inbox) writes from the default one. */
        @JvmStatic
        fun createIntent(context: Context, accountId: Long): Intent =
            Intent(context, ComposeActivity::class.java).putExtra(EXTRA_ACCOUNT_ID, accountId)

        /** Forwards the mail, from its account. */
        @JvmStatic
        fun createForwardIntent(context: Context, accountId: Long, mailId: Long): Intent =
            createIntent(context, accountId).putExtra(EXTRA_FORWARDED_MAIL_ID, mailId)
    }
}
