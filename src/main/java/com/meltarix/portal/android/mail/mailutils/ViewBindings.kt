package com.meltarix.portal.android.mail.mailutils

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat

/** The child view with the id, looked up on first use. */
fun <T : View> View.lazyBindView(@IdRes id: Int): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { findViewById<T>(id) }

/** The theme's colour for the attribute, resolved on first use. */
fun lazyResolveColorAttribute(context: Context, @AttrRes attribute: Int): Lazy<Int> =
    lazy(LazyThreadSafetyMode.NONE) { resolveColorAttribute(context, attribute) }

/** The theme's colour for the attribute, whether the theme gives a colour or a colour resource. */
fun resolveColorAttribute(context: Context, @AttrRes attribute: Int): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attribute, value, true)
    return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
}
