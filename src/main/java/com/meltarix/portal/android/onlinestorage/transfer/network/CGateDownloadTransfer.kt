package com.meltarix.portal.android.onlinestorage.transfer.network

import android.content.Context
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import java.io.File
import java.io.IOException
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/** Fetches a file's content from the storage server onto the device. */
class CGateDownloadTransfer {
    @Inject
    lateinit var okHttpClient: OkHttpClient

    @Inject
    lateinit var context: Context

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /** Writes the content to a part file beside target first, so target appears only whole. */
    fun download(url: HttpUrl, target: File) {
        val part = File(target.parentFile, target.name + ".part")
        okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            part.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
        }
        if (!part.renameTo(target)) {
            part.delete()
            throw IOException("Could not write $target")
        }
    }
}
