/*
 * Keeps four values passed at construction as private read-only properties: an Android Context, a
 * MonitoringContextProvider, a MonitoringConfig and a MonitoringLogStore. It declares nothing
 * else.
 */
package com.meltarix.portal.android.onlinestorage.monitoring.categories.usage

import android.content.Context
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogStore
import com.meltarix.portal.android.onlinestorage.monitoring.context.MonitoringContextProvider

class UsageMonitoring(private val context: Context, private val monitoringContextProvider: MonitoringContextProvider, private val monitoringConfig: MonitoringConfig, private val monitoringLogStore: MonitoringLogStore)
