/*
 * Turns a Throwable into a string resource and shows it. handleException logs the throwable as a
 * warning, then asks getMessage for the text and shows it in a snackbar on the given view.
 * getMessage sits in the companion with @JvmStatic, so it needs no instance.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.app.Activity
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import timber.log.Timber

/** Tells the user what went wrong. */
class ExceptionHelper(
    private val cloudSnackbar: CloudSnackbar,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val hostApi: HostApi
) {
    fun handleException(activity: Activity, view: View, throwable: Throwable, fragmentManager: FragmentManager) {
        // Logging comes first, so the error is recorded even if showing the snackbar fails.
        Timber.w(throwable)
        cloudSnackbar.show(view, getMessage(throwable))
    }

    companion object {
        /** The text that tells the user of the error. */
        @JvmStatic
        @StringRes
        fun getMessage(throwable: Throwable): Int {
            // Any throwable that is not a SmartDriveException yields a null type. A null type
            // matches neither branch below and falls through to the unknown-error text.
            val type = (throwable as? SmartDriveException)?.type
            return when {
                type == ErrorType.GENERAL_DUPLICATE_FOLDER -> R.string.cloud_error_name_exists
                // Comparing with == true turns a null type into false, so only a
                // SmartDriveException whose type reports a network error reaches the connection
                // text.
                type?.isNetworkException() == true -> R.string.alert_text_connection_unsuccessful
                else -> R.string.cloud_error_unknown
            }
        }
    }
}
