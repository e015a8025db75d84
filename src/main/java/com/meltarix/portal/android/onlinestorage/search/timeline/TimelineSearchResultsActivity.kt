/*
 * Activity extending AccountStateAwareActivity; its lateinit tracker must be injected before any
 * read, or the read throws.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import javax.inject.Inject

class TimelineSearchResultsActivity : AccountStateAwareActivity() {
    @Inject
    lateinit var tracker: Tracker
}
