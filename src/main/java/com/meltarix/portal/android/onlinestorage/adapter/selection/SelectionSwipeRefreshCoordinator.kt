/*
 * coordinate adds one observer per call. On each selection change, that observer enables pull to
 * refresh exactly when the selection is empty. A selection that exists before coordinate runs
 * leaves refresh enabled until the next change.
 */
package com.meltarix.portal.android.onlinestorage.adapter.selection

import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.widget.ThemedSwipeRefreshLayoutWithEmptyViewFix

/** Pull to refresh is off while items are selected. */
class SelectionSwipeRefreshCoordinator(
    private val selectionTracker: ExplorerSelectionTracker,
    private val recyclerView: RecyclerView,
    private val swipeRefreshLayout: ThemedSwipeRefreshLayoutWithEmptyViewFix
) {
    fun coordinate() {
        selectionTracker.addObserver(object : SelectionTracker.SelectionObserver<String>() {
            override fun onSelectionChanged() {
                swipeRefreshLayout.isEnabled = !selectionTracker.hasSelection()
            }
        })
    }
}
