/*
 * Keeps an AppSettingsPreferences and a PushNetworkExecutor passed at construction. No methods are
 * declared on it.
 */
package com.meltarix.portal.android.onlinestorage.push

import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.network.PushNetworkExecutor

class CloudPush(private val appSettingsPreferences: AppSettingsPreferences, private val pushNetworkExecutor: PushNetworkExecutor)
