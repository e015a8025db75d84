/*
 * A fragment whose two injected dependencies, the share URL constructor and the tracker, are
 * lateinit and unusable until member injection has run.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external

import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import javax.inject.Inject

class OpenShareInBrowserFragment : Fragment() {
    @Inject
    lateinit var shareUrlConstructor: ShareUrlConstructor

    @Inject
    lateinit var tracker: Tracker
}
