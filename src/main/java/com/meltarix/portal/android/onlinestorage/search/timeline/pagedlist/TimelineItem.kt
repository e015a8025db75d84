package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

/** An entry of the timeline list, in time order. */
sealed class TimelineItem(val timestamp: Long) {
    class Resource(val resource: ResourceLight, timestamp: Long) : TimelineItem(timestamp)

    /** The end of the list: how many media items it holds. */
    class Footer(timestamp: Long, val count: Int) : TimelineItem(timestamp)
}
