/*
 * Keeps the sign-up URL in the module's shared preferences; registrationUrl is null until set, and
 * setRegistrationUrl(null) removes the stored value.
 */
package com.meltarix.portal.android.onlinestorage.config

import android.content.Context
import androidx.core.content.edit
import com.meltarix.portal.android.onlinestorage.utils.modulePreferences

/** Where new users sign up. */
class RegistrationConfig(context: Context) {
    private val preferences = context.modulePreferences()

    val registrationUrl: String? get() = preferences.getString(KEY_URL, null)

    fun setRegistrationUrl(url: String?) {
        preferences.edit { putString(KEY_URL, url) }
    }

    private companion object {
        const val KEY_URL = "registration.url"
    }
}
