package com.meltarix.portal.android.mail.contracts

/** A part of the app that keeps data of its own for an account, to be wiped when the account goes. */
interface AccountDataHolder {
    fun clearAccountData(accountUuid: String)
}
