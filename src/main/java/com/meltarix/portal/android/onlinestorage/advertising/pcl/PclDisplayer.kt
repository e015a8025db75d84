/*
 * Puts an in-app message into a banner view and tints the view's background.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl

import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentManager
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PCLProvider
import com.meltarix.android.pcl.ui.PCLItemView
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi

class PclDisplayer(private val pCLProvider: PCLProvider, private val hostApi: HostApi) {
    /** Shows the message's text in the banner view. */
    fun displayPcl(
        message: PCLMessage,
        actionExecutor: OnlineStoragePclActionExecutor,
        fragmentManager: FragmentManager,
        itemView: PCLItemView,
        isResumedWithoutOrientationChange: Boolean,
        @ColorInt color: Int
    ) {
        itemView.show(message)
        // color is a packed ARGB colour int, as its @ColorInt mark requires; for example,
        // 0xFFFFFFFF is opaque white. It is set after show(message) has run.
        itemView.setBackgroundColor(color)
    }
}
