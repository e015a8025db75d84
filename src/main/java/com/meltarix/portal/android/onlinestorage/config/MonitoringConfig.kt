/*
 * Stores the monitoring on/off flag in the module's shared preferences; isMonitoringEnabled reads
 * false until enableMonitoring has stored a value.
 */
package com.meltarix.portal.android.onlinestorage.config

import android.content.Context
import androidx.core.content.edit
import com.meltarix.portal.android.onlinestorage.utils.modulePreferences
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogStore

/** Whether usage and timeline monitoring is on. */
class MonitoringConfig(context: Context, private val monitoringLogStore: MonitoringLogStore) {
    private val preferences = context.modulePreferences()

    val isMonitoringEnabled: Boolean get() = preferences.getBoolean(KEY_ENABLED, false)

    fun enableMonitoring(enabled: Boolean) {
        // enableMonitoring(false) stores false rather than removing the key, so the value read
        // back equals the last one written.
        preferences.edit { putBoolean(KEY_ENABLED, enabled) }
    }

    private companion object {
        const val KEY_ENABLED = "monitoring.enabled"
    }
}
