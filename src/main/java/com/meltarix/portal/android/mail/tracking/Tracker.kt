package com.meltarix.portal.android.mail.tracking

import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection

/** A section of the mail module's tracking. */
interface TrackerSection : HostTrackerSection

/** Sends tracking pixels: for an account, for the app as a whole, and the app's index pixel. */
interface Tracker {
    fun callTracker(accountId: Long, section: HostTrackerSection, parameters: String)

    fun callTracker(accountId: Long, section: HostTrackerSection) = callTracker(accountId, section, "")

    fun callAccountIndependentTracker(section: HostTrackerSection)

    fun submitPixel(section: HostTrackerSection, parameters: String)

    fun submitPixel(accountId: Long, section: HostTrackerSection, parameters: String)

    fun callIndexPixel(context: Context?)
}
