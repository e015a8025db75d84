package com.meltarix.portal.android.onlinestorage.fragment.navigation

/** A screen known to the host by a tag. */
interface Tagable {
    fun getNavigationTag(): String
}
