/*
 * Maps between positions and resource ids in both directions through ResourceAdapter's getItem and
 * getPosition.
 */
package com.meltarix.portal.android.onlinestorage.adapter.selection

import androidx.recyclerview.selection.ItemKeyProvider
import com.meltarix.portal.android.onlinestorage.adapter.ResourceAdapter

/** Keys the selection by resource id. */
class ExplorerItemKeyProvider(private val adapter: ResourceAdapter) : ItemKeyProvider<String>(SCOPE_MAPPED) {
    override fun getKey(position: Int): String? = adapter.getItem(position).resourceId

    /**
     * An id missing from the list gives -1.
     */
    override fun getPosition(key: String) = adapter.getPosition(key)
}
