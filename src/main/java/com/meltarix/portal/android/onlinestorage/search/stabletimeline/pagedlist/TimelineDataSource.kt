/*
 * Puts a thin front over a TimelinePagedDataSource built on the given SearchRepository. Every
 * property and method forwards to that one inner source, which is created with this object and
 * lives as long as it does. The LiveData getters return the inner source's own objects, so
 * observers and writers share its state directly.
 */
package com.meltarix.portal.android.onlinestorage.search.stabletimeline.pagedlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timelineinconsistency.TimelineInconsistencyMonitoring
import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.onlinestorage.search.SearchRepository
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.DailyAggregationConverter
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.TimelinePagedDataSource
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar.LegendState

class TimelineDataSource(searchRepository: SearchRepository, private val dailyAggregationConverter: DailyAggregationConverter, private val timelineInconsistencyMonitoring: TimelineInconsistencyMonitoring) {
    private val source = object : TimelinePagedDataSource(searchRepository) {}

    /**
     * The getters read through to the inner source on every access. Because source is a val, they
     * always return that one source's LiveData objects.
     */
    val pagedList: LiveData<List<TimelineItem>> get() = source.pagedList
    /**
     * Exposed as MutableLiveData, so holders of this object can also set loading states on the
     * inner source.
     */
    val initialPageLoadingState: MutableLiveData<LoadingState> get() = source.initialPageLoadingState
    val legendState: MutableLiveData<LegendState> get() = source.legendState

    /**
     * Always starts the inner source with false; callers of this class cannot choose that flag.
     */
    fun initialize() = source.initialize(false)

    /**
     * Maps to the inner source's hard invalidation; no other invalidation path is exposed.
     */
    fun invalidate() = source.invalidateHard()

    fun retryLastFailedPages() = source.retryLastFailedPages()

    fun onListScrolled(toPosition: Int, scrollSpeed: Int) = source.onListScrolled(toPosition, scrollSpeed)

    /**
     * Passes the owner's teardown on to the inner source, so the owner must call it when it is
     * cleared.
     */
    fun onCleared() = source.onCleared()
}
