/*
 * Keeps a context, an OkHttp client and a session controller privately and declares nothing else.
 */
package com.meltarix.portal.android.onlinestorage.inapppurchase

import android.content.Context
import com.meltarix.portal.android.onlinestorage.network.SessionController
import okhttp3.OkHttpClient

class ObfuscatedIapUserIdNetworkExecutor(private val context: Context, private val okHttpClient: OkHttpClient, private val sessionController: SessionController)
