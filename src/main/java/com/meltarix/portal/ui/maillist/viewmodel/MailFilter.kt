package com.meltarix.portal.ui.maillist.viewmodel

/** A filter of the mail list, as one condition on the mail with its one argument. */
enum class MailFilter(val sqlWhere: String, val sqlArg: String) {
    UNREAD("isUnread = ?", "1"),
    FLAGGED("isStarred = ?", "1"),
    WITH_ATTACHMENTS("hasNonInlineAttachments = ?", "1")
}
