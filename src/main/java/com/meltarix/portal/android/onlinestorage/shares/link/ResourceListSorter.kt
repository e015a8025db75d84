/*
 * Orders a folder's resources for display. Containers always come before other resources, and
 * within each group the chosen SortOrder decides the order.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/** Sorts a folder's resources: folders first, then by the sort order. */
class ResourceListSorter {
    fun getSortedList(resources: List<Resource>, sortOrder: SortOrder): List<Resource> {
        // This when has no else branch, so adding a SortOrder value will not compile until it gets
        // a branch here.
        val key: Comparator<Resource> = when (sortOrder) {
            SortOrder.NAME_ASC -> compareBy(String.CASE_INSENSITIVE_ORDER) { it.name }
            SortOrder.NAME_DESC -> compareByDescending(String.CASE_INSENSITIVE_ORDER) { it.name }
            SortOrder.MODIFICATION_DATE_ASC -> compareBy { it.lastModified }
            SortOrder.MODIFICATION_DATE_DESC -> compareByDescending { it.lastModified }
            SortOrder.SIZE_ASC -> compareBy { it.size }
            SortOrder.SIZE_DESC -> compareByDescending { it.size }
        }
        // compareByDescending on isContainer puts true before false, and ties fall to key.
        // sortedWith is stable, so equal items keep their input order. Example with NAME_ASC: file
        // Banana, folder Zed, file apple gives folder Zed, file apple, file Banana.
        return resources.sortedWith(compareByDescending<Resource> { it.isContainer }.then(key))
    }
}
