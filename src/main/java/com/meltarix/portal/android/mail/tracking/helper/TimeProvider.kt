package com.meltarix.portal.android.mail.tracking.helper

/** The current time, from one place. */
class TimeProvider {
    fun getCurrentTimeMillis(): Long = System.currentTimeMillis()
}
