package com.meltarix.portal.android.mail.types

/** Where a mail stands with the server; the ordinal is stored in the mail's syncStatus. */
enum class MailSyncState {
    LOCAL_ONLY,
    SYNCED
}
