package com.meltarix.portal.android.onlinestorage.transfer.network

import android.content.Context
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import java.io.IOException
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Sends a file's content to the storage server. */
class CGateUploadTransfer {
    @Inject
    lateinit var okHttpClient: OkHttpClient

    @Inject
    lateinit var context: Context

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    fun upload(url: HttpUrl, content: ByteArray, mimeType: String) {
        val request = Request.Builder().url(url).put(content.toRequestBody(mimeType.toMediaTypeOrNull())).build()
        okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
        }
    }
}
