package com.meltarix.portal.helper

import android.content.Context
import android.text.format.DateUtils

/** Dates as text. */
object DateFormatter {
    /** How long ago, e.g. "5 minutes ago"; a time in the current minute reads "0 minutes ago". */
    @JvmStatic
    fun getRelativeTimeSpan(context: Context, time: Long, now: Long): String =
        DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS).toString()
}
