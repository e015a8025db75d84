/*
 * Stores the login wizard A/B variant in the module's shared preferences and reads it back,
 * falling back to a fixed default.
 */
package com.meltarix.portal.android.onlinestorage.config

import android.content.Context
import androidx.core.content.edit
import com.meltarix.portal.android.onlinestorage.utils.modulePreferences

/** The A/B test variants the remote configuration assigned. */
class AbTestingConfig(context: Context) {
    private val preferences = context.modulePreferences()

    /**
     * Reads back "default" when no value was ever stored or null was written, since putString with
     * null removes the key.
     */
    var loginWizardVariant: String
        get() = preferences.getString(KEY_LOGIN_WIZARD, null) ?: DEFAULT_VARIANT
        set(variant) = preferences.edit { putString(KEY_LOGIN_WIZARD, variant) }

    private companion object {
        const val KEY_LOGIN_WIZARD = "abtesting.loginwizard.variant"
        const val DEFAULT_VARIANT = "default"
    }
}
