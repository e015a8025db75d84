package com.meltarix.portal.consents

import android.content.Context

/** The accounts' answers to the consent flags, stored per account and flag. */
class ConsentStatusProvider(context: Context) {
    private val values = context.getSharedPreferences("ConsentStatus", Context.MODE_PRIVATE)

    /** 1 when the account opted out of any of the flags, else 0. */
    fun isAnyFlagOptedOutInt(accountUuid: String, vararg flags: String): Int =
        if (flags.any { values.getBoolean("$accountUuid.$it.optedOut", false) }) 1 else 0
}

/** The consent flags by purpose. */
object TracoUserConsentStorage {
    val advertisementFlags = arrayOf("advertisement", "personalisation")
    val trackingFlags = arrayOf("tracking")
}
