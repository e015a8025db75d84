/*
 * Fragment with two lateinit fields that Dagger fills; reading either before injection throws
 * UninitializedPropertyAccessException.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import javax.inject.Inject

class TimelineSearchFilterFragment : Fragment() {
    @Inject
    lateinit var timelineSearchResultsViewModelFactory: TimelineSearchFilterViewModelFactory

    @Inject
    lateinit var tracker: Tracker
}
