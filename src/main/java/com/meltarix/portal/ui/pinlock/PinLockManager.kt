package com.meltarix.portal.ui.pinlock

import android.app.Activity

/** The app's PIN lock; no PIN can be set in this app, so no screen is ever locked. */
class PinLockManager {
    fun showPinLockIfNeeded(activity: Activity?) = Unit
}
