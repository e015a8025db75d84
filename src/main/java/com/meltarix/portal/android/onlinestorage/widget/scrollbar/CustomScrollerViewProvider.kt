/*
 * Supplies the fast scroller's handle and bubble views: the handle is a plain view with a fixed
 * minimum size, and the bubble is inflated from the layout given at construction.
 */
package com.meltarix.portal.android.onlinestorage.widget.scrollbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.futuremind.recyclerviewfastscroll.ScrollerViewProvider

/** The fast scroller's handle and bubble; the bubble layout depends on the sort order. */
class CustomScrollerViewProvider(
    private val dateText: TextView? = null,
    @LayoutRes private val dateLayoutResourceId: Int
) : ScrollerViewProvider() {
    /**
     * The minimums are in pixels, as View.setMinimumWidth and setMinimumHeight take them.
     */
    override fun provideHandleView(container: ViewGroup): View =
        View(container.context).apply { minimumWidth = 24; minimumHeight = 48 }

    /**
     * attachToRoot is false, so the container only supplies layout parameters.
     */
    override fun provideBubbleView(container: ViewGroup): View =
        LayoutInflater.from(container.context).inflate(dateLayoutResourceId, container, false)
}
