package com.meltarix.portal.android.onlinestorage.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull to refresh around a list that may be hidden behind its empty state. */
class ThemedSwipeRefreshLayoutWithEmptyViewFix @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {
    private var view: View? = null

    fun setView(view: View) {
        this.view = view
    }

    /** The list decides about pulling even while the empty state hides it. */
    override fun canChildScrollUp() = view?.let { it.visibility == View.VISIBLE && it.canScrollVertically(-1) } ?: super.canChildScrollUp()
}
