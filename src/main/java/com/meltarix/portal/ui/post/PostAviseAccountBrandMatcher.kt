package com.meltarix.portal.ui.post

import com.meltarix.portal.account.Preferences

/** Whether the post notice is offered to an account: to the accounts of this app's brand. */
class PostAviseAccountBrandMatcher(private val preferences: Preferences) {
    fun matches(accountId: Long): Boolean = preferences.getAccount(accountId)?.isWEBDE == true
}
