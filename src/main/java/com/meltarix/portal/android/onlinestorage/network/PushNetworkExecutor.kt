/*
 * Keeps a context, an OkHttp client and a session controller from its constructor as private
 * properties.
 */
package com.meltarix.portal.android.onlinestorage.network

import android.content.Context
import okhttp3.OkHttpClient

class PushNetworkExecutor(private val context: Context, private val okHttpClient: OkHttpClient, private val sessionController: SessionController)
