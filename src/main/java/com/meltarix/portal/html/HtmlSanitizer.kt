package com.meltarix.portal.html

import org.jsoup.Jsoup
import org.jsoup.safety.Safelist
import java.io.File
import java.io.IOException
import java.io.InputStream

/** Makes mail bodies safe to show: HTML loses scripts, event handlers and other active content. */
object HtmlSanitizer {

    /**
     * Writes the body in [input] to [file]: HTML ([mimeType] names html) sanitised, anything else as
     * it is. True when HTML was written. The stream is closed.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun sanitizeStreamAndSaveHTMLToFile(input: InputStream, file: File, mimeType: String?): Boolean = input.use {
        if (mimeType?.contains("html", ignoreCase = true) != true) {
            file.outputStream().use { output -> input.copyTo(output) }
            return false
        }
        file.writeText(Jsoup.clean(input.readBytes().toString(Charsets.UTF_8), SAFELIST))
        true
    }

    /** Common formatting, links, tables and pictures, also inline (cid:) and embedded (data:) ones. */
    private val SAFELIST = Safelist.relaxed().addProtocols("img", "src", "cid", "data")
}
