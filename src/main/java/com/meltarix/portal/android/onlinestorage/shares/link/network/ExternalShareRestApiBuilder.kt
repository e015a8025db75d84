package com.meltarix.portal.android.onlinestorage.shares.link.network

import android.content.Context
import okhttp3.OkHttpClient

class ExternalShareRestApiBuilder(private val context: Context, private val okHttpClient: OkHttpClient)
