package com.meltarix.portal.android.mail.compose.attachment

import com.meltarix.portal.ui.attachment.AttachmentConverter
import javax.inject.Inject

/** File types and sizes of attachments. */
class AttachmentHelper @Inject constructor() {

    /** The MIME type for the name's extension, e.g. "image/png" for "a.png"; generic when unknown. */
    fun getMimeTypeFromFileName(fileName: String): String = AttachmentConverter.getContentType(null, fileName)

    /** The size once Base64 encoded: 4 characters for every 3 bytes begun, e.g. 10 bytes take 16. */
    fun calculateBase64Size(size: Long): Long = (size + 2) / 3 * 4
}
