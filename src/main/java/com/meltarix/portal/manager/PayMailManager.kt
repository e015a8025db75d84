package com.meltarix.portal.manager

import android.content.Context
import com.meltarix.portal.account.Preferences

/** Whether the accounts have paid mail products. */
class PayMailManager(private val context: Context, private val preferences: Preferences) {
    /** Paid mail is a contract booked at the mail provider; the accounts signed in here have none. */
    fun isPayMailCustomer(): Boolean = false
}
