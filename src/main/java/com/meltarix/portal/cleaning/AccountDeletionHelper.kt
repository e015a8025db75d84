package com.meltarix.portal.cleaning

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences

/** Takes an account out of the app's settings; the last used account falls back to none chosen. */
class AccountDeletionHelper(private val preferences: Preferences) {

    fun deleteAccount(account: Account) {
        preferences.deleteAccount(account)
        if (preferences.lastUsedAccountId == account.id) {
            preferences.lastUsedAccountId = NO_ACCOUNT_CHOSEN
        }
    }

    private companion object {
        const val NO_ACCOUNT_CHOSEN = -333L
    }
}
