/*
 * Gathers the Uris a picker result carries: every Uri in its clip data when clip data is present,
 * otherwise its single data Uri, or an empty list when there is none.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.content.Intent
import android.net.Uri

/** Reads the files that a picker handed back. */
object IntentResolver {
    @JvmStatic
    fun getUris(intent: Intent): List<Uri> {
        val clipData = intent.clipData
        if (clipData != null) {
            return (0 until clipData.itemCount).mapNotNull { clipData.getItemAt(it).uri }
        }
        return listOfNotNull(intent.data)
    }
}
