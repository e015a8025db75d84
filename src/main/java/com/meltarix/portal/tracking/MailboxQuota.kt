package com.meltarix.portal.tracking

import com.meltarix.portal.account.Account
import com.meltarix.portal.core.restmail.MailAccountQuota

/** Whole megabytes of the bytes, e.g. 3 for 3.5 MB. */
fun bytesToMegabytes(bytes: Long): Long = bytes / (1024L * 1024L)

/**
 * The mailbox quota of the account, or null when it is not known. The mail REST API of this app
 * has no quota call (see MailQuotaRepo), so no account's quota is known.
 */
@Suppress("UNUSED_PARAMETER")
fun loadMailboxQuota(accounts: Array<Account>, accountId: Long): MailAccountQuota? = null
