/*
 * Hands an existing PDF file to the Android print framework without rendering it. onLayout
 * describes a document named fileName, and onWrite copies the file's raw bytes into the print
 * destination. Failures are reported through the framework callbacks with localized messages from
 * context instead of being thrown.
 */
package com.meltarix.portal.ui.attachment.preview.print

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo

import de.web.mobile.android.mail.R

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream

import kotlin.io.copyTo
import kotlin.io.use

class PdfDocumentAdapter(
    private val file: File,
    private val context: Context,
    private val fileName: String
) : PrintDocumentAdapter() {

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes,
        cancellationSignal: CancellationSignal,
        callback: LayoutResultCallback,
        extras: Bundle?
    ) {
        // Respond to cancellation request
        if (cancellationSignal.isCanceled) {
            // Cancellation is answered through the callback rather than by returning silently, so
            // the framework learns how the layout request ended.
            callback.onLayoutCancelled()
            return
        }
        // No page count is set, so the framework does not know how many pages there are. The
        // boolean is true whenever the attributes differ, including the first call where
        // oldAttributes is null, and tells the framework that the content must be written again.
        callback.onLayoutFinished(
            PrintDocumentInfo.Builder(fileName)
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .build(),
            newAttributes != oldAttributes
        )
    }

    override fun onWrite(
        pages: Array<PageRange>?,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal?,
        callback: WriteResultCallback
    ) {
        // Opening the file is kept apart from the copy so that a missing file gets the dedicated
        // not-found message before anything is written to destination.
        var createFileInputStream: FileInputStream? = null
        try {
            createFileInputStream = FileInputStream(file)
        } catch (e: FileNotFoundException) {
            callback.onWriteFailed(context.getString(R.string.message_pdf_print_file_not_found_error))
            return
        } catch (e: Exception) {
            callback.onWriteFailed(context.getString(R.string.message_pdf_print_generic_error))
            return
        }
        try {
            createFileInputStream.use { input ->
                input.copyTo(FileOutputStream(destination.fileDescriptor))
            }
            // The requested pages are never consulted. The whole file is always copied, so
            // ALL_PAGES is reported whatever range was asked for.
            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))

        } catch (e: FileNotFoundException) {
            callback.onWriteFailed(context.getString(R.string.message_pdf_print_file_not_found_error))
        } catch (e: Exception) {
            callback.onWriteFailed(context.getString(R.string.message_pdf_print_generic_error))
        }
    }
}
