/*
 * Sends one login-shown pixel through Tracker.submitPixel, with the source's label as its
 * parameters and no account id.
 */
package com.meltarix.portal.android.mail.tracking

import com.meltarix.portal.android.mail.login.tracking.LoginTrackerSections
import com.meltarix.portal.android.mail.login.tracking.Source

/** Counts how many users reach the login. */
class ReachTracker(private val tracker: Tracker) {
    fun trackLoginShown(source: Source) = tracker.submitPixel(LoginTrackerSections.LOGIN_SHOWN, source.label)
}
