package com.meltarix.portal.android.onlinestorage.utils

import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes

/** The colour that a theme attribute stands for in the view's theme. */
fun resolveColorAttribute(view: View, @AttrRes attribute: Int): Int {
    val value = TypedValue()
    view.context.theme.resolveAttribute(attribute, value, true)
    return value.data
}
