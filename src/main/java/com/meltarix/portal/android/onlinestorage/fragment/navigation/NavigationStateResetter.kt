package com.meltarix.portal.android.onlinestorage.fragment.navigation

/** A screen that can go back to its start. */
interface NavigationStateResetter {
    fun resetNavigationState()
}
