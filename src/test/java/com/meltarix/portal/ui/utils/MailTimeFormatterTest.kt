/*
 * Robolectric tests of MailTimeFormatter built on the application context: format(time, now) gives
 * a clock time when both fall on the same calendar day and a short date otherwise, and
 * getLastSyncText turns 0 into a dash.
 */
package com.meltarix.portal.ui.utils

import com.meltarix.portal.sync.AppWorkRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.GregorianCalendar

/** Mail times: the time for today, the date for any other day; the last-sync text. */
@RunWith(RobolectricTestRunner::class)
class MailTimeFormatterTest {
    @get:Rule
    val appWork = AppWorkRule()

    private val formatter = MailTimeFormatter(RuntimeEnvironment.getApplication())

    @Test
    fun sameDayShowsTimeOtherDaysShowTheDate() {
        // GregorianCalendar months count from 0, so month 4 prints as 5; times one minute past and
        // one minute before midnight still show the date, so the rule is the calendar day, not a
        // 24-hour window.
        val now = GregorianCalendar(2024, 4, 17, 18, 0).timeInMillis
        val morning = GregorianCalendar(2024, 4, 17, 9, 5).timeInMillis
        val yesterday = GregorianCalendar(2024, 4, 16, 23, 59).timeInMillis
        val tomorrow = GregorianCalendar(2024, 4, 18, 0, 1).timeInMillis

        assertEquals("9:05 AM", formatter.format(morning, now))
        assertEquals("5/16/24", formatter.format(yesterday, now))
        assertEquals("5/18/24", formatter.format(tomorrow, now))
    }

    @Test
    fun lastSyncShowsADashWhenNeverSynced() {
        assertEquals("Last sync: -", formatter.getLastSyncText(0L))
        assertTrue(formatter.getLastSyncText(System.currentTimeMillis() - 5 * 60_000).startsWith("Last sync: 5 min"))
    }
}
