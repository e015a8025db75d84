package com.meltarix.portal.android.mail.trackandtrace.paging

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.meltarix.portal.android.mail.trackandtrace.network.Filter

enum class Status { RUNNING, SUCCESS, FAILED }

/** The state of the requests behind a list: loading, loaded, or failed with its cause. */
data class NetworkState(val status: Status, val throwable: Throwable? = null) {
    companion object {
        val LOADED = NetworkState(Status.SUCCESS)
        val LOADING = NetworkState(Status.RUNNING)

        fun error(throwable: Throwable) = NetworkState(Status.FAILED, throwable)
    }
}

/** What a paged list shows, and how the screen asks it to refresh or retry. */
data class Listing<T : Any>(
    val pagedList: LiveData<PagedList<T>>,
    val networkState: LiveData<NetworkState>,
    val refreshState: LiveData<NetworkState>,
    val refresh: (Set<Filter>) -> Unit,
    val retry: () -> Unit
)
