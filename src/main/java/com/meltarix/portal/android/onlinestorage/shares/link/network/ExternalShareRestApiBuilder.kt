/*
 * Builds the address of every shared-link call and exposes the OkHttpClient those calls run on, so
 * ExternalShareNetworkRequest takes both from one place.
 */
package com.meltarix.portal.android.onlinestorage.shares.link.network

import android.content.Context
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextWithPin
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

/** The addresses of a share link's calls on the storage server (the setting DeveloperPreferences.restFsServerUrl), with the link's PIN. */
class ExternalShareRestApiBuilder(private val context: Context, val okHttpClient: OkHttpClient) {

    fun url(shareContext: ExternalShareContextWithPin, vararg segments: String): HttpUrl.Builder {
        // The server address is read from the preferences on every call, so a changed setting
        // applies to the next request. An unparsable address makes toHttpUrl throw
        // IllegalArgumentException.
        val url = DeveloperPreferences(context).restFsServerUrl.toHttpUrl().newBuilder().addPathSegment("share")
            .addPathSegment(shareContext.externalShareContext.ownerId).addPathSegment(shareContext.externalShareContext.shareHash)
        segments.forEach { url.addPathSegment(it) }
        shareContext.pin?.let { url.addQueryParameter("pin", it) }
        return url
    }
}
