package com.meltarix.android.pcl.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.meltarix.android.pcl.model.PCLMessage

/** The view that shows an in-app message banner. */
class PCLItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Shows the message's text as the banner. */
    fun show(message: PCLMessage) {
        removeAllViews()
        addView(TextView(context).apply { text = message.text })
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }
}
