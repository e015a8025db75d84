package com.meltarix.portal.ui.attachment

/** An attachment of a mail as the screens handle it; [localUri] is set once it is downloaded. */
data class Attachment(
    val id: Long,
    val accountId: Long,
    val mailId: Long,
    val attachmentId: Long,
    val attachmentUri: String,
    val name: String,
    val contentType: String?,
    val localUri: String? = null
)
