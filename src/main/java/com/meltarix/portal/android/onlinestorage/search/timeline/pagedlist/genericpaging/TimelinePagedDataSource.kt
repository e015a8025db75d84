package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

import androidx.lifecycle.MutableLiveData
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar.LegendState

/**
 * The timeline's pages and their loading state. The pages come from the storage server's timeline
 * API, whose client is not joined yet: loading ends in a network error.
 */
abstract class TimelinePagedDataSource : PagedDataSource<TimelineItem> {
    override val pagedList = MutableLiveData<List<TimelineItem>>(emptyList())
    override val initialPageLoadingState = MutableLiveData<LoadingState>()
    override val legendState = MutableLiveData(LegendState())
    override val mediaItemsCount = MutableLiveData<Int?>()
    protected var searchParams: TimelineSearchParams? = null

    override fun initialize(showPreview: Boolean) = load()

    override fun updateSearchParams(searchParams: TimelineSearchParams) {
        this.searchParams = searchParams
        load()
    }

    override fun invalidateHard() {
        pagedList.value = emptyList()
        load()
    }

    override fun invalidateSoft() = load()

    override fun retryLastFailedPages() = load()

    override fun onListScrolled(toPosition: Int, scrollSpeed: Int) = Unit

    override fun onCleared() = Unit

    private fun load() {
        initialPageLoadingState.postValue(LoadingState.Error(SmartDriveException(ErrorType.NETWORK_RESPONSE_UNKNOWN_ERROR)))
    }
}
