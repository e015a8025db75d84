/*
 * Holds a TimeTracker and exposes nothing; TimeLineLoadingTimeTracker_Factory builds it.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

class TimeLineLoadingTimeTracker(private val timeTracker: TimeTracker)
