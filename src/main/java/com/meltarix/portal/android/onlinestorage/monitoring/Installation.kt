/*
 * Keeps the AppSettingsPreferences given at construction in a private read-only property.
 */
package com.meltarix.portal.android.onlinestorage.monitoring

import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences

class Installation(private val appSettingsPreferences: AppSettingsPreferences)
