/*
 * Formats mail timestamps as a time of day when they fall on the same calendar day as now and as a
 * date otherwise, and builds the last-sync label. Both formats follow the device locale and the
 * 24-hour setting read at construction.
 */
package com.meltarix.portal.ui.utils

import android.content.Context
import android.text.format.DateFormat

import com.meltarix.portal.helper.DateFormatter

import de.web.mobile.android.mail.R

import java.util.Calendar
import java.util.GregorianCalendar

class MailTimeFormatter(private val context: Context) {

    private val timeFormat = DateFormat.getTimeFormat(context)
    private val dateFormat = DateFormat.getDateFormat(context)
    private val thenCal = GregorianCalendar()
    private val nowCal = GregorianCalendar()

    /**
     * Synchronized because the two reused calendars are shared mutable state. E.g. yesterday 23:59
     * against today 00:01 differs in day of month, so it shows a date.
     */
    fun format(then: Long, now: Long): String = synchronized(this) {
        thenCal.timeInMillis = then
        nowCal.timeInMillis = now
        val sameDay = thenCal[Calendar.YEAR] == nowCal[Calendar.YEAR] &&
            thenCal[Calendar.MONTH] == nowCal[Calendar.MONTH] &&
            thenCal[Calendar.DAY_OF_MONTH] == nowCal[Calendar.DAY_OF_MONTH]
        val usedFormat = if (sameDay) timeFormat else dateFormat
        return usedFormat.format(thenCal.time)
    }

    fun getLastSyncText(lastChecked: Long): String {
        // Zero marks "never synced" and shows a dash instead of a relative time span.
        return if (lastChecked != 0L) {
            context.getString(
                R.string.lastSync,
                DateFormatter.getRelativeTimeSpan(context, lastChecked, System.currentTimeMillis())
            )
        } else {
            context.getString(R.string.lastSync, "-")
        }
    }
}
