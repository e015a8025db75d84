package com.meltarix.portal.android.onlinestorage.transfer

import android.net.Uri

/** A local file to upload. */
data class Source(val uri: Uri) {
    companion object {
        @JvmStatic
        fun fromUris(uris: List<Uri>) = uris.map(::Source)
    }
}
