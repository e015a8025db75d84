/*
 * Answers online checks from ConnectivityManager's active network; when there is none, each check
 * is false and the type is 0.
 */
package com.meltarix.portal.helper

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

/** Whether the device is online, and how. */
@Suppress("DEPRECATION")
class ConnectivityManagerWrapper(private val context: Context) {

    /**
     * Fetched anew on each read, so two checks in a row may see different networks.
     */
    private val activeNetwork: NetworkInfo?
        get() = context.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo

    /**
     * A network that is known but not connected also counts as offline.
     */
    fun isConnectedToInternet(): Boolean = activeNetwork?.isConnected == true

    fun hasWifi(): Boolean = activeNetwork?.type == ConnectivityManager.TYPE_WIFI

    fun hasMobileInternet(): Boolean = activeNetwork?.type == ConnectivityManager.TYPE_MOBILE

    /** The mobile network's type, a TelephonyManager.NETWORK_TYPE_ value. */
    fun getActiveNetworkType(): Int = activeNetwork?.subtype ?: 0
}
