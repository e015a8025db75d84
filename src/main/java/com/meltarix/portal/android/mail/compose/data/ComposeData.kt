package com.meltarix.portal.android.mail.compose.data

import android.net.Uri
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation

/** The sender of a new mail: the account's name and address. */
data class ComposeIdentity(val name: String?, val address: String)

/** The account a mail is written from. */
data class ComposeAccount(val id: Long, val uuid: String, val identity: ComposeIdentity)

/** What a reply or forward does to the mail it quotes. */
enum class QuotedMailAction { REPLY, FORWARD }

/** The compose screen's places that offer an in-app purchase. */
enum class ComposeIapEntryPoint { ATTACHMENT_SIZE }

/** One picked file copied for a mail; [attachment] is null when the copy failed. */
data class AttachmentCopyResult(val originUri: Uri, val attachment: ComposeAttachmentRepresentation?)

/** A downloaded attachment; [attachment] is null when nothing could be fetched. */
data class AttachmentDownloadResult(val success: Boolean, val attachment: ComposeAttachmentRepresentation? = null)
