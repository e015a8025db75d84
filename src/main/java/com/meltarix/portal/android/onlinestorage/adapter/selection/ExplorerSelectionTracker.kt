/*
 * Lets callers work with Resource objects while the library tracker keeps ids. It turns resources
 * into ids, and turns ids back into resources by scanning the adapter's current items. Each change
 * made through it calls notifyDataSetChanged, because ResourceAdapter reads selection only when a
 * row binds.
 */
package com.meltarix.portal.android.onlinestorage.adapter.selection

import android.os.Bundle
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.adapter.ResourceAdapter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/** The selected resources of a list, kept by id. */
class ExplorerSelectionTracker(
    private val selectionTracker: SelectionTracker<String>,
    private val adapter: ResourceAdapter,
    private val recyclerView: RecyclerView
) {
    /**
     * Every adapter item, not only those on screen. It is rebuilt on each access.
     */
    private val visibleResources get() = (0 until adapter.itemCount).map(adapter::getItem)

    /**
     * Follows adapter order and drops ids no longer in the list. Example: with a and b selected
     * and a reload that lacks b, this gives [a] while selectedResourcesCount still gives 2.
     */
    val selectedResources: Collection<Resource>
        get() = visibleResources.filter { selectionTracker.isSelected(it.resourceId) }

    /**
     * The first selected item in adapter order, or null when none is selected.
     */
    val selectedResource: Resource? get() = selectedResources.firstOrNull()

    val selectedResourcesCount: Int get() = selectionTracker.selection.size()

    fun isSelected(resource: Resource) = selectionTracker.isSelected(resource.resourceId)

    fun hasSelection() = selectionTracker.hasSelection()

    fun toggleSelection(resource: Resource) {
        if (isSelected(resource)) selectionTracker.deselect(resource.resourceId) else selectionTracker.select(resource.resourceId)
        adapter.notifyDataSetChanged()
    }

    fun selectAll() {
        // Selects every item in the adapter, including those off screen.
        selectionTracker.setItemsSelected(visibleResources.map { it.resourceId }, true)
        adapter.notifyDataSetChanged()
    }

    fun clearSelection() {
        selectionTracker.clearSelection()
        adapter.notifyDataSetChanged()
    }

    fun addObserver(observer: SelectionTracker.SelectionObserver<String>) = selectionTracker.addObserver(observer)

    fun onSaveInstanceState(state: Bundle) = selectionTracker.onSaveInstanceState(state)

    fun onRestoreInstanceState(state: Bundle) = selectionTracker.onRestoreInstanceState(state)
}
