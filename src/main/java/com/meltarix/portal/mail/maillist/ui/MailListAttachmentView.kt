package com.meltarix.portal.mail.maillist.ui

import android.content.Context
import android.util.AttributeSet

/** The attachments strip under the name the mail list module's row binding uses. */
class MailListAttachmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : com.meltarix.portal.ui.maillist.view.MailListAttachmentView(context, attrs)
