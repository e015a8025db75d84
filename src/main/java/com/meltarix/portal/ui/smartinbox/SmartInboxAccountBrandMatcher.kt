package com.meltarix.portal.ui.smartinbox

import com.meltarix.portal.account.Preferences

/** Whether the smart inbox is offered to an account: to the accounts of this app's brand. */
class SmartInboxAccountBrandMatcher(private val preferences: Preferences) {
    fun matches(accountId: Long): Boolean = preferences.getAccount(accountId)?.isWEBDE == true
}
