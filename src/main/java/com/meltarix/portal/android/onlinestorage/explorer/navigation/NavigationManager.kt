package com.meltarix.portal.android.onlinestorage.explorer.navigation

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.NavigationSegment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition

/** The way from the root to the folder shown, with the scroll position of each folder on it. */
class NavigationManager(val navigationSegments: ArrayList<NavigationSegment>) {
    private val scrollPositions = HashMap<String, ScrollPosition?>()

    val currentNavigationSegment: NavigationSegment get() = navigationSegments.last()

    var currentScrollPosition: ScrollPosition?
        get() = scrollPositions[currentNavigationSegment.resource.resourceId]
        set(position) {
            scrollPositions[currentNavigationSegment.resource.resourceId] = position
        }

    fun isRoot() = navigationSegments.size == 1

    fun goDown(segment: NavigationSegment) {
        navigationSegments.add(segment)
    }

    /** False at the root, where there is nothing above. */
    fun goUp(): Boolean {
        if (isRoot()) return false
        navigationSegments.removeAt(navigationSegments.size - 1)
        return true
    }
}
