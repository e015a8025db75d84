/*
 * A fragment for the share list whose only injected dependency is the tracker.
 */
package com.meltarix.portal.android.onlinestorage.shares.list

import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import javax.inject.Inject

class SharesFragment : Fragment() {
    @Inject
    lateinit var tracker: Tracker
}
