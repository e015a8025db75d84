package com.meltarix.portal.ui.maillist.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.meltarix.portal.mail.maillist.databinding.MailListAttachmentButtonBinding
import com.meltarix.portal.mail.maillist.databinding.MailListAttachmentPlusTextviewBinding
import de.web.mobile.android.mail.R

/**
 * The attachments strip of a mail list row: a button for each of the first attachments, with the
 * icon of its file type, and "+n" for the rest. Gone while the mail has none.
 */
open class MailListAttachmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** One attachment: its shown name, the theme attribute of its icon, its id and its mail's id. */
    data class DataItem(val name: String, val iconMiniAttrRes: Int, val attachmentId: Long, val mailId: Long)

    init {
        orientation = HORIZONTAL
    }

    fun setAttachments(items: List<DataItem>) {
        removeAllViews()
        visibility = if (items.isEmpty()) GONE else VISIBLE
        val inflater = LayoutInflater.from(context)
        items.take(MAX_BUTTONS).forEach { item ->
            MailListAttachmentButtonBinding.inflate(inflater, this, true).root.apply {
                text = item.name
                setIconResource(resolveIcon(item.iconMiniAttrRes))
            }
        }
        if (items.size > MAX_BUTTONS) {
            MailListAttachmentPlusTextviewBinding.inflate(inflater, this, true).root.text =
                context.getString(R.string.mail_list_attachments_more, items.size - MAX_BUTTONS)
        }
    }

    private fun resolveIcon(attr: Int): Int {
        val value = TypedValue()
        val theme = context.resources.newTheme().apply {
            setTo(context.theme)
            applyStyle(R.style.ThemeOverlay_Mail_AttachmentIcons, false)
        }
        return if (theme.resolveAttribute(attr, value, true)) value.resourceId else R.drawable.ic_attachment_mini_generic
    }

    private companion object {
        const val MAX_BUTTONS = 2
    }
}
