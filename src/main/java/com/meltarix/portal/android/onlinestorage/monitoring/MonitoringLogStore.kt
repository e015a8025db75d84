/*
 * Stores the Android Context passed to its constructor as a private property.
 */
package com.meltarix.portal.android.onlinestorage.monitoring

import android.content.Context

class MonitoringLogStore(private val context: Context)
