package com.meltarix.portal.android.onlinestorage.search.timeline

/** The timeline of all photos, or the one of a search. */
enum class TimelineType {
    TIMELINE_REGULAR,
    TIMELINE_SEARCH
}
