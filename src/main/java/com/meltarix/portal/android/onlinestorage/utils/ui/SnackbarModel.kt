/*
 * Describes a snackbar by its anchor view, text resource and optional click listener; it can be
 * made only through its Builder, whose setters each return the builder for chaining.
 */
package com.meltarix.portal.android.onlinestorage.utils.ui

import android.view.View
import androidx.annotation.StringRes

/** A snackbar to show: where, what, and what its action does. */
class SnackbarModel private constructor(
    val view: View,
    @StringRes val text: Int,
    val onClickListener: View.OnClickListener?
) {
    class Builder {
        private var view: View? = null
        private var text = 0
        private var onClickListener: View.OnClickListener? = null

        fun view(view: View) = apply { this.view = view }

        fun text(@StringRes text: Int) = apply { this.text = text }

        fun onClickListener(listener: View.OnClickListener) = apply { onClickListener = listener }

        /**
         * Throws when no view was set; a text never set stays 0.
         */
        fun build() = SnackbarModel(view!!, text, onClickListener)
    }
}
