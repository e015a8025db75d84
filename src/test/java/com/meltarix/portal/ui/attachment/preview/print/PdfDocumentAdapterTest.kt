/*
 * Calls PdfDocumentAdapter.onWrite directly, with a file descriptor on a temporary file and a
 * callback that records the outcome. It then compares the bytes or the error text.
 */
package com.meltarix.portal.ui.attachment.preview.print

import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintDocumentAdapter
import com.meltarix.portal.sync.AppWorkRule
import de.web.mobile.android.mail.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Printing a PDF attachment: its bytes go to the print destination unchanged. */
@RunWith(RobolectricTestRunner::class)
class PdfDocumentAdapterTest {
    @get:Rule
    val appWork = AppWorkRule()

    @get:Rule
    val folder = TemporaryFolder()
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Records whichever write callback ran. Both fields stay null if neither ran.
     */
    private class Result : PrintDocumentAdapter.WriteResultCallback() {
        var pages: Array<PageRange>? = null
        var error: CharSequence? = null
        override fun onWriteFinished(pages: Array<PageRange>) { this.pages = pages }
        override fun onWriteFailed(error: CharSequence?) { this.error = error }
    }

    /**
     * The destination is opened read-write and created if missing, then closed by use once onWrite
     * returns. The tests read it right after, so they expect the write to be done when onWrite
     * returns.
     */
    private fun print(file: File, destination: File): Result = Result().also { result ->
        ParcelFileDescriptor.open(destination, ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_CREATE).use {
            // Only page 0 is requested, yet the first test expects the result to report all pages.
            PdfDocumentAdapter(file, context, file.name).onWrite(arrayOf(PageRange(0, 0)), it, CancellationSignal(), result)
        }
    }

    @Test
    fun printCopiesThePdfAndReportsAllPages() {
        val pdf = folder.newFile("a.pdf").apply { writeBytes("%PDF-1.4 body".toByteArray()) }
        val out = folder.newFile("out")
        val result = print(pdf, out)
        assertArrayEquals(pdf.readBytes(), out.readBytes())
        assertArrayEquals(arrayOf(PageRange.ALL_PAGES), result.pages)
    }

    @Test
    fun aMissingFileFailsWithItsMessage() {
        // The source file is never created, so the write must fail with the not-found message.
        val result = print(File(folder.root, "gone.pdf"), folder.newFile("out"))
        assertEquals(context.getString(R.string.message_pdf_print_file_not_found_error), result.error)
    }
}
