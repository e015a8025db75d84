package com.meltarix.portal.ui.maildetails

/** A part of the mail view told when its page is shown and hidden. */
interface SmartInboxViewTrackingCallback {
    fun onPageVisible()

    fun onPageInvisible()
}
