/*
 * Wraps the orders listing that TrackAndTraceRepo builds for one account, exposes its pages and
 * request states, and remembers the last deletion for undo. The repo calls for delete and undo run
 * in viewModelScope on the given background dispatcher, so they stop when the view model is
 * cleared. The factory reads the account id from the creating fragment's arguments.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.paging.PagedList
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.trackandtrace.Mail
import com.meltarix.portal.android.mail.trackandtrace.Order
import com.meltarix.portal.android.mail.trackandtrace.Shippable
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo
import com.meltarix.portal.android.mail.trackandtrace.network.Filter
import com.meltarix.portal.android.mail.trackandtrace.paging.NetworkState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/** The orders list of an account: its pages, the state of their requests, refresh and delete with undo. */
class ShoppingListViewModel internal constructor(
    private val repo: TrackAndTraceRepo,
    private val accountId: Long,
    accountUid: String,
    private val backgroundDispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Always empty; the same set is handed both to the listing's filter provider and to each
     * refresh.
     */
    private val filters = emptySet<Filter>()
    private val listing = repo.getGenericOrders(accountId, accountUid) { filters }
    private var deleted: Deleted? = null

    val orders: LiveData<PagedList<Shippable>> = listing.pagedList
    val networkState: LiveData<NetworkState> = listing.networkState
    val refreshState: LiveData<NetworkState> = listing.refreshState

    init {
        // Loads the first pages as soon as the view model exists.
        refresh()
    }

    fun refresh() = listing.refresh(filters)

    fun retry() = listing.retry()

    /** Hides the entry and moves its mails to the trash; false for an entry without mails of its own. */
    fun delete(entry: Shippable): Boolean {
        // Example: an Order keeps its genericOrderId and mailUids with nothing starred. A starred
        // Mail uses its entityId as the id and its own uid as both the mail uid and the starred
        // uid.
        val toDelete = when (entry) {
            is Order -> Deleted(entry.genericOrderId, entry.mailUids, emptyList())
            is Mail -> Deleted(entry.entityId, listOf(entry.remoteMailUid), if (entry.isStarred) listOf(entry.remoteMailUid) else emptyList())
            else -> return false
        }
        // Replaces any earlier deletion, so only the latest one can be undone.
        deleted = toDelete
        viewModelScope.launch(backgroundDispatcher) { repo.markToBeDeleted(accountId, toDelete.genericOrderId, toDelete.mailUids) }
        return true
    }

    /** Brings back what the last [delete] took away. */
    fun undoDelete() {
        val toRestore = deleted ?: return
        // Cleared before the launch, so a second undo without a new delete does nothing.
        deleted = null
        viewModelScope.launch(backgroundDispatcher) {
            repo.undoDelete(accountId, listOf(toRestore.genericOrderId), toRestore.mailUids, toRestore.starredMailUids)
        }
    }

    private data class Deleted(val genericOrderId: String, val mailUids: List<String>, val starredMailUids: List<String>)
}

/** Builds the list of the account named by the fragment's arguments ("ShoppingListFragment.AccountId"). */
class ShoppingListViewModelFactory internal constructor(
    private val repo: TrackAndTraceRepo,
    private val preferences: Preferences,
    private val backgroundDispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Throws when the arguments are missing or the account is unknown; a missing id key reads
        // as 0.
        val accountId = extras[DEFAULT_ARGS_KEY]!!.getLong("ShoppingListFragment.AccountId")
        return ShoppingListViewModel(repo, accountId, preferences.getAccount(accountId)!!.uuid, backgroundDispatcher) as T
    }
}
