/*
 * Loads a mail by the id in the intent, closes at once if it is missing, and fills the header,
 * body and forward button. On first creation it adds a smart-inbox header for the folder it was
 * opened from. For mails with attachments it starts an inline download whose results, if they are
 * pictures, are added as image views; the download is disposed with the activity.
 */
package com.meltarix.portal.ui.maildetails

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.meltarix.portal.android.mail.compose.ui.ComposeActivity
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.attachment.Attachment
import de.web.mobile.android.mail.R
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * Shows one mail from the database: its sender, recipients, subject, time, text body and the
 * pictures among its inline attachments (downloaded when the mail is opened); it can be forwarded.
 */
class MailViewActivity : AppCompatActivity() {

    /**
     * Kept so onDestroy can dispose it and no later callback adds views to a destroyed activity.
     */
    private var inlineAttachmentsDownload: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mail_view)
        val component = ComponentProvider.getApplicationComponent()
        // A missing extra gives -1L; when no mail is found the activity finishes before filling
        // any view.
        val mail = component.mailRepository.getMail(intent.getLongExtra("MailViewActivity.ClickedMailId", -1L))
        if (mail == null) {
            finish()
            return
        }
        findViewById<TextView>(R.id.mailViewSubject).text = mail.subject
        // Falls back to the sender when from is null.
        findViewById<TextView>(R.id.mailViewFrom).text = mail.from ?: mail.sender
        findViewById<TextView>(R.id.mailViewTo).text = mail.to
        findViewById<TextView>(R.id.mailViewDate).text =
            component.mailTimeFormatter.format(mail.date, System.currentTimeMillis())
        // Only on first creation, because the fragment manager restores an added header after
        // recreation and adding it again would duplicate it.
        if (savedInstanceState == null) {
            // The folder the mail was opened from: a smart category's mails live in the real folders.
            component.folderRepository.getMailFolder(intent.getLongExtra("MailViewActivity.FolderId", mail.folderId))?.let { folder ->
                SmartInboxHeaderHostFragment.newInstance(folder.type, mail.id, mail.accountId)
            }?.let { supportFragmentManager.beginTransaction().add(R.id.mailViewSmartInboxHeader, it).commit() }
        }
        findViewById<View>(R.id.mailViewForward).setOnClickListener {
            startActivity(ComposeActivity.createForwardIntent(this, mail.accountId, mail.id))
        }
        findViewById<TextView>(R.id.mailViewBody).apply {
            // The text body, or the preview when it is null; the view is hidden when both give
            // nothing.
            text = mail.textBody ?: mail.preview
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        if (mail.hasAttachments) {
            // Each downloaded attachment is posted to the main thread before its view is added;
            // failures are only logged.
            inlineAttachmentsDownload = component.inlineAttachmentDownloader.downloadInlineAttachments(mail.id, mail.accountId,
                { runOnUiThread { showInlineAttachment(it.get()) } }, {}, { Timber.w(it, "Inline attachments not downloaded") })
        }
    }

    override fun onDestroy() {
        inlineAttachmentsDownload?.dispose()
        super.onDestroy()
    }

    private fun showInlineAttachment(attachment: Attachment) {
        // Only image types are shown; a null content type is skipped.
        if (attachment.contentType?.startsWith("image/") == true) {
            findViewById<LinearLayout>(R.id.mailViewInlineAttachments).addView(ImageView(this).apply {
                // decodeFile returns null for an unreadable file, leaving the image view empty.
                setImageBitmap(BitmapFactory.decodeFile(Uri.parse(attachment.localUri).path))
                contentDescription = attachment.name
            })
        }
    }
}
