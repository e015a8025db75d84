/*
 * Gives preview fragment subclasses a tracker field that throws if read before injection.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser

import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import javax.inject.Inject

abstract class MediaPreviewBaseFragment : Fragment() {
    @Inject
    lateinit var tracker: Tracker
}
