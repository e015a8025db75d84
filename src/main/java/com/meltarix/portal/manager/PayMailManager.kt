package com.meltarix.portal.manager

import android.content.Context
import com.meltarix.portal.account.Preferences

/**
 * Whether the accounts have paid mail products, as the account's product status tells: 1 is
 * premium; for advertisement, 1 shows ads and 2 shows none; 0 is not known.
 */
class PayMailManager(private val context: Context, private val preferences: Preferences) {
    private val values = context.getSharedPreferences("PayMailStatus", Context.MODE_PRIVATE)

    fun getPayMailStatus(accountUuid: String): Int = values.getInt("$accountUuid.paymail", 0)

    fun getAdvertisementStatus(accountUuid: String): Int = values.getInt("$accountUuid.advertisement", 0)

    /** True when one of the accounts is premium. */
    val isPayMailCustomer: Boolean
        get() = preferences.accounts.any { getPayMailStatus(it.uuid) == 1 }
}
