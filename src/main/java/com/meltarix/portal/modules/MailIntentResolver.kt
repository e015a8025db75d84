package com.meltarix.portal.modules

import android.content.Intent

/** Recognises intents that open a folder of the mail module, e.g. from a notification. */
class MailIntentResolver {
    fun canHandleIntent(intent: Intent): Boolean = intent.hasExtra("MailListFragment.AccountId")
}
