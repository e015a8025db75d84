package com.meltarix.portal.android.onlinestorage.adapter.selection

/** Tells a list which items are selected. */
interface SelectionChecker<T> {
    fun isSelected(item: T): Boolean

    fun isInSelectionMode(): Boolean
}
