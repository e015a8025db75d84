/*
 * Keeps a SearchRepository and a TimelineSearchEventBus as private properties set once by the
 * constructor.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.search.SearchRepository

class TimelineSearchSuggestionsViewModelFactory(private val searchRepository: SearchRepository, private val timelineSearchEventBus: TimelineSearchEventBus)
