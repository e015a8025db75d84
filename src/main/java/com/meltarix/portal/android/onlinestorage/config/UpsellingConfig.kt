/*
 * Stores the upselling thresholds and the OTT switch in the module's shared preferences, with 80
 * and 5 as fallbacks for the two numbers; every getter reads the preferences anew.
 */
package com.meltarix.portal.android.onlinestorage.config

import android.content.Context
import androidx.core.content.edit
import com.meltarix.portal.android.onlinestorage.utils.modulePreferences
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences

/** When to offer more storage: the quota percentage, its step, and whether OTT upselling is used. */
class UpsellingConfig(context: Context, private val developerPreferences: DeveloperPreferences, private val hostApi: HostApi) {
    private val preferences = context.modulePreferences()

    /**
     * Reads 80 until setUpsellingPercentage stores a value; a stored 0 is returned as 0, not
     * replaced by the default.
     */
    val upsellingPercentage: Int get() = preferences.getInt(KEY_PERCENTAGE, DEFAULT_PERCENTAGE)

    val upsellingPercentageIncrement: Int get() = preferences.getInt(KEY_INCREMENT, DEFAULT_INCREMENT)

    /**
     * The developer switch is checked first, so forceOtt true makes this true whatever the stored
     * flag. For example, forceOtt false with a stored true gives true, and both false gives false.
     */
    val isUsingOttUpselling: Boolean
        get() = developerPreferences.forceOtt || preferences.getBoolean(KEY_OTT, false)

    fun setUpsellingPercentage(percentage: Int) {
        preferences.edit { putInt(KEY_PERCENTAGE, percentage) }
    }

    fun setUpsellingPercentageIncrement(increment: Int) {
        preferences.edit { putInt(KEY_INCREMENT, increment) }
    }

    fun setUsingOttUpselling(useOtt: Boolean) {
        preferences.edit { putBoolean(KEY_OTT, useOtt) }
    }

    private companion object {
        const val KEY_PERCENTAGE = "upselling.percentage"
        const val KEY_INCREMENT = "upselling.percentage.increment"
        const val KEY_OTT = "upselling.ott"
        const val DEFAULT_PERCENTAGE = 80
        const val DEFAULT_INCREMENT = 5
    }
}
