package com.meltarix.portal.featuretoggle

/** A feature toggle: on for the app, and on for a given account. */
interface Feature {
    fun isEnabled(): Boolean

    fun isActivatedForAccount(accountId: Long): Boolean = isEnabled()
}
