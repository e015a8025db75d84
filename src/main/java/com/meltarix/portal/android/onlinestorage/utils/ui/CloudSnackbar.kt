/*
 * Shows long-duration snackbars on a given view, from a string resource, a plain string or a
 * SnackbarModel; only the model form can add an action button.
 */
package com.meltarix.portal.android.onlinestorage.utils.ui

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.onlinestorage.module.R

/** Shows the module's snackbars. */
class CloudSnackbar(private val context: Context) {

    fun show(view: View, @StringRes text: Int) {
        Snackbar.make(view, text, Snackbar.LENGTH_LONG).show()
    }

    fun show(view: View, text: String) {
        Snackbar.make(view, text, Snackbar.LENGTH_LONG).show()
    }

    fun show(model: SnackbarModel) {
        val snackbar = Snackbar.make(model.view, model.text, Snackbar.LENGTH_LONG)
        // The OK action appears only when the model has a listener, and tapping it runs that
        // listener.
        model.onClickListener?.let { snackbar.setAction(R.string.cloud_snackbar_action_ok, it) }
        snackbar.show()
    }
}
