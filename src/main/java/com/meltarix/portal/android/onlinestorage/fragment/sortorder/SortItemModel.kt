/*
 * Groups the six sort orders in pairs, each pair under one title for the sort dialog.
 */
package com.meltarix.portal.android.onlinestorage.fragment.sortorder

import androidx.annotation.StringRes
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder

/** The sort choices shown to the user, each covering both directions of one key. */
enum class SortItemModel(@StringRes val title: Int, vararg val sortOrders: SortOrder) {
    NAME(R.string.cloud_sort_name, SortOrder.NAME_ASC, SortOrder.NAME_DESC),
    DATE(R.string.cloud_sort_date, SortOrder.MODIFICATION_DATE_ASC, SortOrder.MODIFICATION_DATE_DESC),
    SIZE(R.string.cloud_sort_size, SortOrder.SIZE_ASC, SortOrder.SIZE_DESC);

    companion object {
        @JvmStatic
        fun fromSortOrder(sortOrder: SortOrder) = values().first { sortOrder in it.sortOrders }
    }
}
