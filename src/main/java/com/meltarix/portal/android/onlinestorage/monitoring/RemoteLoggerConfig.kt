/*
 * Keeps the Android Context passed at construction in a private read-only property.
 */
package com.meltarix.portal.android.onlinestorage.monitoring

import android.content.Context

class RemoteLoggerConfig(private val context: Context)
