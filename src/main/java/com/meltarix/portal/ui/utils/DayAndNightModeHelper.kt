/*
 * Turns the stored "theme" preference into the app-wide AppCompat night mode, reports whether dark
 * mode is in effect, and supplies the summary text for the theme list preference. All three read
 * the same "theme" key from the default shared preferences, with "0" meaning follow the system,
 * "1" forced day and "2" forced night. A changed value only takes effect on the night mode once
 * applyTheme is called again.
 */
package com.meltarix.portal.ui.utils

import android.content.Context
import android.content.res.Configuration

import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceManager

import de.web.mobile.android.mail.R

class DayAndNightModeHelper(private val context: Context) :
    Preference.SummaryProvider<ListPreference> {
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)
    @JvmOverloads
    fun applyTheme(newMode: String = preferences.getString("theme", PREFERENCE_VALUE_THEME_SYSTEM) ?: PREFERENCE_VALUE_THEME_SYSTEM) {
        // Any value other than the day or night constants, including an unknown one, follows the
        // system, so a bad stored value never fails.
        val nightMode = when (newMode) {
            PREFERENCE_VALUE_THEME_FORCE_DAY -> AppCompatDelegate.MODE_NIGHT_NO
            PREFERENCE_VALUE_THEME_FORCE_NIGHT -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }

    val isInDarkMode: Boolean
        get() {
            val setting: String? = preferences.getString("theme", PREFERENCE_VALUE_THEME_SYSTEM)

            val configuration = context.resources?.configuration
            // Only the forced night setting short-circuits to true, and setting "1" gets no
            // special case, so it is decided by the configuration flag like setting "0".
            return if (PREFERENCE_VALUE_THEME_FORCE_NIGHT == setting) {
                true
            } else {
                // otherwise fall back to the night flag of the device configuration
                configuration != null && configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
            }
        }

    private val currentSetting: String
        get() {
            return preferences.getString("theme", PREFERENCE_VALUE_THEME_SYSTEM) ?: PREFERENCE_VALUE_THEME_SYSTEM
        }

    override fun provideSummary(preference: ListPreference): CharSequence {
        // Unknown stored values show the system-settings text, matching applyTheme's fallback for
        // the same values.
        return when (currentSetting) {
            PREFERENCE_VALUE_THEME_FORCE_DAY -> context.getString(R.string.pref_text_appearance_light_theme)
            PREFERENCE_VALUE_THEME_FORCE_NIGHT -> context.getString(R.string.pref_text_appearance_dark_theme)
            PREFERENCE_VALUE_THEME_SYSTEM -> context.getString(R.string.pref_text_appearance_system_settings)
            else -> context.getString(R.string.pref_text_appearance_system_settings)
        }
    }

    companion object {
        /**
         * These strings are compared directly with the stored preference value, so they must stay
         * equal to what the list preference saves.
         */
        const val PREFERENCE_VALUE_THEME_SYSTEM = "0"
        const val PREFERENCE_VALUE_THEME_FORCE_DAY = "1"
        const val PREFERENCE_VALUE_THEME_FORCE_NIGHT = "2"
    }
}
