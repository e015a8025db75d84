package com.meltarix.portal.core.restmail

/** An account's mailbox: bytes used and allowed, and its number of mails. */
data class MailAccountQuota(val currentSize: Long, val maxSize: Long, val currentMailCount: Int)
