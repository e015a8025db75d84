/*
 * Answers whether the currently active network offers internet access by asking the
 * ConnectivityManager for that network's capabilities.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Tells whether the device is online. */
class NetworkUtils(private val context: Context) {
    fun hasActiveNetworkConnection(): Boolean {
        // A missing service and a missing active network, which gives null capabilities, both
        // count as offline.
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
