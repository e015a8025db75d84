package com.meltarix.portal.android.mail.compose.attachment

import android.net.Uri
import javax.inject.Inject

/** The pictures shown on attachment chips. */
class ThumbnailGenerator @Inject constructor() {

    /** A picture attachment is shown from its own local file. */
    fun generateImageThumbnail(uri: Uri): Uri = uri

    /** The thumbnail address the cloud storage gave for a file. */
    fun completeCloudThumbnailUrl(thumbnailUrl: String): Uri = Uri.parse(thumbnailUrl)
}
