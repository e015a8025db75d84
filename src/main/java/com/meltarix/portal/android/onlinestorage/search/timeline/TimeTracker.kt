/*
 * Holds a CurrentTime source and exposes nothing; TimeTracker_Factory builds it.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime

class TimeTracker(private val currentTime: CurrentTime)
