/*
 * Contract for a list loaded in pages. Callers observe the list, the first page's loading state,
 * the scroll-bar legend and the item count through LiveData, and drive loading through the reset,
 * retry, scroll and clear calls.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar.LegendState

/** A list that is loaded page by page. */
interface PagedDataSource<T> {
    val pagedList: LiveData<List<T>>
    /**
     * Exposed as mutable, unlike the other streams, so holders of the interface can also set it.
     */
    val initialPageLoadingState: MutableLiveData<LoadingState>
    val legendState: LiveData<LegendState>
    val mediaItemsCount: LiveData<Int?>

    fun initialize(showPreview: Boolean)
    fun updateSearchParams(searchParams: TimelineSearchParams)
    fun invalidateHard()
    fun invalidateSoft()
    fun retryLastFailedPages()
    fun onListScrolled(toPosition: Int, scrollSpeed: Int)
    fun onCleared()
}
