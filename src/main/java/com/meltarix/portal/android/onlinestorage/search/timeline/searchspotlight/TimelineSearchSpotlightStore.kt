package com.meltarix.portal.android.onlinestorage.search.timeline.searchspotlight

import android.content.Context
import androidx.core.content.edit

/** Whether the timeline search spotlight has been shown; the debug menu resets it. */
class TimelineSearchSpotlightStore(context: Context) {
    private val preferences = context.getSharedPreferences("cloud_timeline_search_spotlight_store", Context.MODE_PRIVATE)

    var spotlightShownAt: Long
        get() = preferences.getLong(KEY_SHOWN_AT, 0L)
        set(time) = preferences.edit { putLong(KEY_SHOWN_AT, time) }

    fun reset() = preferences.edit { clear() }

    private companion object {
        const val KEY_SHOWN_AT = "shown.at"
    }
}
