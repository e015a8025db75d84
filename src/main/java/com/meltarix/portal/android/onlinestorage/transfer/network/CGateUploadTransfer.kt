/*
 * Sends one stream to a URL as a blocking HTTP PUT through the injected OkHttp client. The init
 * block requests injection during construction, so a new instance can call upload straight away.
 */
package com.meltarix.portal.android.onlinestorage.transfer.network

import android.content.Context
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/** Sends a file's content to the storage server. */
class CGateUploadTransfer {
    @Inject
    lateinit var okHttpClient: OkHttpClient

    @Inject
    lateinit var context: Context

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /** Streams the content to the server, so a file is never held in memory whole. */
    fun upload(url: HttpUrl, content: InputStream, mimeType: String) {
        val body = object : RequestBody() {
            override fun contentType() = mimeType.toMediaTypeOrNull()

            // The stream can be read only once, so the body is marked one-shot and OkHttp does not
            // send it a second time.
            override fun isOneShot() = true

            override fun writeTo(sink: BufferedSink) {
                sink.writeAll(content.source())
            }
        }
        val request = Request.Builder().url(url).put(body).build()
        // A status outside 200–299, such as 404, throws an IOException with "HTTP 404 for" and the
        // URL. use closes the response in either case.
        okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
        }
    }
}
