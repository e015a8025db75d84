/*
 * Checks connectivity for a resource list and, when offline, shows a snackbar on the view it was
 * given. It injects its own services while it is being built, so callers only construct it.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import javax.inject.Inject

class UiManager(private val activity: Activity, private val view: View, private val fragmentManager: FragmentManager){
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var networkUtils: NetworkUtils

    @Inject
    lateinit var cloudSnackbar: CloudSnackbar

    @Inject
    lateinit var exceptionHelper: ExceptionHelper

    init {
        // Runs after the constructor properties are set, so the fields are ready once construction
        // returns. The application component must already exist at that point.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /** True when online; else tells the user so. */
    fun performConnectionStateCheckAndShowSnackbar(): Boolean {
        if (networkUtils.hasActiveNetworkConnection()) return true
        cloudSnackbar.show(view, R.string.alert_text_connection_unsuccessful)
        return false
    }
}
