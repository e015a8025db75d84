/*
 * Keeps a development mode switch in the module's shared preferences. It reads as false until
 * something sets it, and each read goes to the preferences anew.
 */
package com.meltarix.portal.android.onlinestorage.config

import android.content.Context
import androidx.core.content.edit
import com.meltarix.portal.android.onlinestorage.utils.modulePreferences

/** Whether the developer settings are shown. */
class DevelopmentConfig(context: Context) {
    private val preferences = context.modulePreferences()

    var isDevelopmentModeOn: Boolean
        get() = preferences.getBoolean(KEY_DEVELOPMENT, false)
        set(on) = preferences.edit { putBoolean(KEY_DEVELOPMENT, on) }

    private companion object {
        const val KEY_DEVELOPMENT = "development.mode"
    }
}
