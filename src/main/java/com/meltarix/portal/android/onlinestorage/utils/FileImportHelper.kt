package com.meltarix.portal.android.onlinestorage.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime

/** Names and types the files picked on the device, for their upload. */
class FileImportHelper(private val currentTime: CurrentTime, private val filePropertiesResolver: FilePropertiesResolver) {

    /** The file's own name; a picked file without one is named after the time it was picked. */
    fun getFileName(uri: Uri): String = filePropertiesResolver.getDisplayName(uri) ?: "upload_${currentTime.currentTimeMillis()}"

    fun getMimeType(uri: Uri, fileName: String): String = filePropertiesResolver.getMimeType(uri)
        ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substringAfterLast('.', "").lowercase())
        ?: "application/octet-stream"

    class FilePropertiesResolver(private val context: Context, private val currentTime: CurrentTime) {
        fun getDisplayName(uri: Uri): String? {
            if (uri.scheme == "file") return uri.lastPathSegment
            return context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        }

        fun getMimeType(uri: Uri): String? = context.contentResolver.getType(uri)
    }
}
