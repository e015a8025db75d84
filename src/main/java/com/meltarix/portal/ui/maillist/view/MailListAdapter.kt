/*
 * Holds the mails, the optional expiry text and the folder-name flag, and replaces all three
 * together in submit. When expiry text is present it takes position 0, shifting every mail by one.
 * The view type decides which binding is inflated. The bind then checks the binding's class to
 * fill either the info row or a mail row.
 */
package com.meltarix.portal.ui.maillist.view

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.meltarix.portal.mail.maillist.databinding.MailListExpireDaysInfoItemBinding
import com.meltarix.portal.mail.maillist.databinding.MailListItemBinding
import com.meltarix.portal.ui.maillist.data.MailListMailItem
import com.meltarix.portal.ui.utils.MailTimeFormatter

/**
 * The rows of the mail list: for a folder whose mails expire, an info row with the expiry first,
 * then one row per mail with sender, subject, preview, time, the unread, flagged, answered and
 * forwarded state, the folder's name where mails of several folders are shown, and the attachments
 * strip.
 */
class MailListAdapter(
    private val timeFormatter: MailTimeFormatter,
    private val onMailClicked: (MailListMailItem) -> Unit,
    private val onExpireDaysSettingsClicked: () -> Unit = {}
) : RecyclerView.Adapter<MailListAdapter.Holder>() {

    // Holds either binding; onBindViewHolder tells them apart by class.
    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    // Null means there is no info row.
    private var expireDaysText: String? = null
    private var mails: List<MailListMailItem> = emptyList()
    private var showFolderNames = false

    // Replaces all data at once and rebinds every row.
    fun submit(mails: List<MailListMailItem>, expireDaysText: String?, showFolderNames: Boolean) {
        this.mails = mails
        this.expireDaysText = expireDaysText
        this.showFolderNames = showFolderNames
        notifyDataSetChanged()
    }

    // 1 while expiry text is set, else 0.
    private val headerCount get() = if (expireDaysText == null) 0 else 1

    // For example, 3 mails with expiry text give 4 rows, and position 1 shows mails[0].
    override fun getItemCount() = headerCount + mails.size

    override fun getItemViewType(position: Int) = if (position < headerCount) TYPE_EXPIRE_DAYS else TYPE_MAIL

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(
            if (viewType == TYPE_EXPIRE_DAYS) {
                MailListExpireDaysInfoItemBinding.inflate(inflater, parent, false)
            } else {
                MailListItemBinding.inflate(inflater, parent, false)
            }
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val binding = holder.binding
        // The info row needs no mail, so binding ends here.
        if (binding is MailListExpireDaysInfoItemBinding) {
            binding.expireDaysText.text = expireDaysText
            binding.expireDaysSettingsButton.setOnClickListener { onExpireDaysSettingsClicked() }
            return
        }
        // Subtracts the header offset; with an info row, position 2 reads mails[1].
        val mail = mails[position - headerCount]
        with(binding as MailListItemBinding) {
            // Unread mails get a bold sender and subject; read ones are set back to normal, since
            // rows are recycled.
            val style = if (mail.isUnread) Typeface.BOLD else Typeface.NORMAL
            txtFrom.text = mail.sender
            txtFrom.setTypeface(null, style)
            txtSubject.text = mail.subject
            txtSubject.setTypeface(null, style)
            txtMessage.text = mail.preview
            txtMessage.visibility = if (mail.preview.isNullOrEmpty()) View.GONE else View.VISIBLE
            txtDate.text = timeFormatter.format(mail.date, System.currentTimeMillis())
            // INVISIBLE keeps the badge's space for read mails, so rows stay aligned; the icons
            // below use GONE.
            contactBadge.visibility = if (mail.isUnread) View.VISIBLE else View.INVISIBLE
            imgStarredIcon.visibility = visibleIf(mail.isStarred)
            imgAnsweredIcon.visibility = visibleIf(mail.isAnswered)
            imgForwardedIcon.visibility = visibleIf(mail.isForwarded)
            imgAttachmentIcon.visibility = visibleIf(mail.hasAttachments)
            folderNameTextView.text = mail.folderName
            // The folder name shows only when enabled for the list and the mail has a non-empty
            // one.
            folderNameTextView.visibility = visibleIf(showFolderNames && !mail.folderName.isNullOrEmpty())
            // Set on every bind; setAttachments removes the recycled row's old buttons first.
            inlineAttachmentsView.setAttachments(mail.attachments)
            root.setOnClickListener { onMailClicked(mail) }
        }
    }

    private fun visibleIf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE

    private companion object {
        const val TYPE_EXPIRE_DAYS = 0
        const val TYPE_MAIL = 1
    }
}
