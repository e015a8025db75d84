/*
 * Keeps the Android context passed to its constructor as a private property.
 */
package com.meltarix.portal.android.onlinestorage.notifications

import android.content.Context

class FileNotificationManager(private val context: Context)
