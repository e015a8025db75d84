/*
 * Finds the child view under the touch, takes its adapter position and reads the resource id there
 * as the selection key.
 */
package com.meltarix.portal.android.onlinestorage.adapter.selection

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.adapter.ResourceAdapter

/** Finds the list item under a touch. */
class SelectionItemDetailsLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<String>() {
    override fun getItemDetails(e: MotionEvent): ItemDetails<String>? {
        // Returns null when the touch misses every child, when the adapter is not a
        // ResourceAdapter, or when the view has no adapter position.
        val view = recyclerView.findChildViewUnder(e.x, e.y) ?: return null
        val position = recyclerView.getChildAdapterPosition(view)
        val adapter = recyclerView.adapter as? ResourceAdapter ?: return null
        if (position == RecyclerView.NO_POSITION) return null
        return object : ItemDetails<String>() {
            override fun getPosition() = position

            override fun getSelectionKey() = adapter.getItem(position).resourceId
        }
    }
}
