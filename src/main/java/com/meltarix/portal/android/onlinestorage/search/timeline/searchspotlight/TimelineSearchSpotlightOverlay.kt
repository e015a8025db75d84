/*
 * Holds a Tracker that is written by field injection after construction.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.searchspotlight

import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import javax.inject.Inject

class TimelineSearchSpotlightOverlay {
    @Inject
    lateinit var tracker: Tracker
}
