package com.meltarix.portal.helper

import android.content.Context
import android.net.ConnectivityManager

/** Whether the device is online. */
class ConnectivityManagerWrapper(private val context: Context) {

    @Suppress("DEPRECATION")
    fun isConnectedToInternet(): Boolean =
        context.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected == true
}
