/*
 * Loads shippable orders from the network page by page whenever the paged list runs out of data,
 * and hands each page on through handleResponse for storage. When the list is empty, it requests
 * the first page from offset 0. When the last item is shown, it requests the next page from
 * currentOffset, unless the end has been reached. Both requests run on ioExecutor through
 * PagingRequestHelper, which skips a request while another of the same type is still running and
 * publishes its status as networkState. After each page that has a body, the offset grows by the
 * requested size.
 */
package com.meltarix.portal.android.mail.trackandtrace.paging

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.meltarix.portal.android.mail.trackandtrace.Shippable
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceModuleAdapter
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo
import com.meltarix.portal.android.mail.trackandtrace.network.AttachmentsFilter
import com.meltarix.portal.android.mail.trackandtrace.network.Filter
import com.meltarix.portal.android.mail.trackandtrace.network.UnreadFilter
import com.meltarix.portal.android.mail.trackandtrace.network.responses.GenericOrdersListResponse

import java.util.concurrent.Executor

import timber.log.Timber

class GenericOrdersBoundaryCallback(
    private val accountUuid: String,
    private val moduleAdapter: TrackAndTraceModuleAdapter,
    private val handleResponse: (String, GenericOrdersListResponse, Boolean) -> Unit,
    private val filters: () -> Set<Filter>,
    private val ioExecutor: Executor
) : PagedList.BoundaryCallback<Shippable>() {

    /**
     * Grows by the requested page size, not by the number of items received. The initial request
     * reads from offset 0 but still adds FIRST_PAGE_SIZE here.
     */
    var currentOffset: Int = 0
    /**
     * Set when a page comes back short. This class never clears it, so once it is true,
     * end-of-list events request nothing.
     */
    var isEndReached: Boolean = false
    val helper: PagingRequestHelper = PagingRequestHelper(ioExecutor)
    val networkState: LiveData<NetworkState> = helper.createStatusLiveData()

    override fun onZeroItemsLoaded() {
        // The request runs synchronously on the executor thread, and the network call returns its
        // response directly.
        ioExecutor.execute {
            helper.runIfNotRunning(PagingRequestHelper.RequestType.INITIAL) {
                Timber.v("onZeroItemsLoaded: %s", currentOffset)
                requestGenericOrders(it, 0, TrackAndTraceRepo.FIRST_PAGE_SIZE)
            }
        }
    }

    override fun onItemAtEndLoaded(itemAtEnd: Shippable) {
        ioExecutor.execute {
            // The end check runs before the helper, so no AFTER request is even queued once the
            // end is reached.
            if (!isEndReached) {
                helper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER) {
                    Timber.v("onItemAtEndLoaded: %s", currentOffset)
                    requestGenericOrders(it, currentOffset, TrackAndTraceRepo.DEFAULT_PAGE_SIZE)
                }
            }
        }
    }

    private fun requestGenericOrders(
        callback: PagingRequestHelper.Request.Callback,
        offset: Int,
        pageSize: Int
    ) {
        try {
            // The filters are read on every request, so the current selection applies to each new
            // page.
            val selectedFilters = filters()

            // Only ATTACHMENT and UNREAD narrow the query. Any other filter in the set is ignored,
            // and both settings fall back to ALL.
            val attachmentFilter =
                if (selectedFilters.contains(AttachmentsFilter.ATTACHMENT)) AttachmentsFilter.ATTACHMENT else AttachmentsFilter.ALL
            val unreadFilter = if (selectedFilters.contains(UnreadFilter.UNREAD)) UnreadFilter.UNREAD else UnreadFilter.ALL

            // A missing body is recorded as a failure, and the offset and the end flag stay
            // unchanged.
            moduleAdapter.getTrackAndTraceCommunicator(accountUuid)
                .requestGenericOrders(offset, pageSize, attachmentFilter, unreadFilter).body()
                ?.let { body ->
                    insertItemsIntoDb(body)
                    currentOffset += pageSize
                    // a page shorter than requested means there is nothing more to load
                    if (body.size < pageSize) {
                        isEndReached = true
                    }
                    // Success is recorded only after the rows are handed to handleResponse.
                    callback.recordSuccess()
                }
                ?: callback.recordFailure(IllegalStateException("The response body was null"))
        } catch (exception: java.lang.Exception) {
            callback.recordFailure(exception)
        }
    }

    private fun insertItemsIntoDb(response: GenericOrdersListResponse) {
        // Passes false as the third argument for every page, whether initial or later.
        handleResponse.invoke(accountUuid, response, false)
    }
}
