package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar

/** The labels the timeline's scroll bar shows. */
data class LegendState(val labels: List<String> = emptyList())
