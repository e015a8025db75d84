/*
 * Keeps the timeline in LiveData and fills it from SearchRepository.timeline, one request of
 * PAGE_SIZE items at a time on the io scheduler, with the results applied on the main thread.
 * initialize, updateSearchParams and both invalidations each call loadPage(0), which cancels any
 * request under way, while onListScrolled asks for the next offset. Two fields carry state between
 * calls: loading blocks a second next-page request, and failedOffset tells retry where to start.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

import androidx.lifecycle.MutableLiveData
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.onlinestorage.search.SearchRepository
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ResourceLight
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar.LegendState
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The timeline's pages, loaded from the storage server's timeline (newest first) page by page as
 * the list is scrolled, and their loading state. A reload starts again at the first page.
 */
abstract class TimelinePagedDataSource(private val searchRepository: SearchRepository) : PagedDataSource<TimelineItem> {
    override val pagedList = MutableLiveData<List<TimelineItem>>(emptyList())
    override val initialPageLoadingState = MutableLiveData<LoadingState>()
    override val legendState = MutableLiveData(LegendState())
    override val mediaItemsCount = MutableLiveData<Int?>()
    /**
     * Only its query is read, as the search phrase; while this is null, the phrase is empty.
     */
    protected var searchParams: TimelineSearchParams? = null
    private var loading: Disposable? = null
    private var failedOffset: Int? = null

    override fun initialize(showPreview: Boolean) = loadPage(0)

    override fun updateSearchParams(searchParams: TimelineSearchParams) {
        // Set before loading, because loadPage reads the query from this field.
        this.searchParams = searchParams
        loadPage(0)
    }

    override fun invalidateHard() {
        // Emptied first, so observers show nothing until the new first page arrives;
        // invalidateSoft keeps the old list until it is replaced.
        pagedList.value = emptyList()
        loadPage(0)
    }

    override fun invalidateSoft() = loadPage(0)

    /** May be called from any thread. */
    override fun retryLastFailedPages() {
        // Runs on the main thread, where the callbacks also touch failedOffset and loading. Does
        // nothing if no page has failed.
        AndroidSchedulers.mainThread().scheduleDirect { failedOffset?.let(::loadPage) }
    }

    override fun onListScrolled(toPosition: Int, scrollSpeed: Int) {
        val loaded = pagedList.value.orEmpty().size
        // With PAGE_SIZE 30: 30 items loaded and a total of 100, reaching position 15 loads offset
        // 30. While the total is still null, nothing more loads.
        if (loading == null && toPosition >= loaded - PAGE_SIZE / 2 && loaded < (mediaItemsCount.value ?: 0)) loadPage(loaded)
    }

    override fun onCleared() {
        loading?.dispose()
        loading = null
    }

    /** The first page replaces the list, a later one is appended; a load under way gives way to a new first page. */
    private fun loadPage(offset: Int) {
        // A later page asked for while a request runs is dropped, not queued.
        if (offset == 0) onCleared() else if (loading != null) return
        val phrase = searchParams?.query.orEmpty()
        loading = Single.fromCallable { searchRepository.timeline(offset, PAGE_SIZE, phrase) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (total, resources) ->
                loading = null
                failedOffset = null
                val items = (if (offset == 0) emptyList() else pagedList.value.orEmpty()) + resources.map {
                    TimelineItem.Resource(ResourceLight(it.resourceId, it.name, it.mimeType, it.parentResourceId), it.lastModified)
                }
                mediaItemsCount.value = total
                pagedList.value = items
                // One label per distinct month across the whole list, in first-seen order.
                legendState.value = LegendState(items.map { LEGEND_FORMAT.format(Date(it.timestamp)) }.distinct())
                initialPageLoadingState.value = if (items.isEmpty()) LoadingState.EMPTY else LoadingState.DONE()
            }, {
                loading = null
                failedOffset = offset
                // A failed later page also reports Error, while the items already loaded stay in
                // the list.
                initialPageLoadingState.value = LoadingState.Error(it)
            })
    }

    private companion object {
        const val PAGE_SIZE = 30
        val LEGEND_FORMAT = SimpleDateFormat("MMM yyyy", Locale.getDefault())
    }
}
