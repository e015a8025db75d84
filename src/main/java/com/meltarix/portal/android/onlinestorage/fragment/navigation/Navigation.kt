package com.meltarix.portal.android.onlinestorage.fragment.navigation

import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.config.ExperimentalFeaturesConfig
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment
import com.meltarix.portal.android.onlinestorage.search.stabletimeline.StableTimelineFragment
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment

class Navigation(private val navigationStore: NavigationStore) {

    /**
     * Switches the storage tab between the explorer and the photo timeline: the new timeline where
     * the experimental timeline is switched on, else the stable one.
     */
    companion object {
        @JvmStatic
        fun showTimeline(from: Fragment) = replace(
            from,
            if (ExperimentalFeaturesConfig(from.requireContext()).isExperimentalTimelineEnabled) TimelineFragment() else StableTimelineFragment()
        )

        @JvmStatic
        fun showExplorer(from: Fragment) = replace(from, ExplorerFragment.newInstance(ExplorerFragment.ExplorerType.EXPLORER))

        /** In the same container under the same tag, so the host finds the tab's fragment. */
        private fun replace(from: Fragment, to: Fragment) {
            from.parentFragmentManager.beginTransaction().replace(from.id, to, from.tag).commit()
        }
    }
}
