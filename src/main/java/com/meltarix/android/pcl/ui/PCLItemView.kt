package com.meltarix.android.pcl.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** The view that shows an in-app message banner. */
class PCLItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun hide() {
        visibility = View.GONE
    }
}
