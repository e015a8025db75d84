package com.meltarix.portal.android.onlinestorage.preferences.help

import android.content.Context
import androidx.core.content.edit

/** Where the help pages (FAQ) are, as the remote configuration last said. */
class FaqConfig(private val context: Context) {
    private val preferences get() = context.getSharedPreferences("cloud_faq", Context.MODE_PRIVATE)

    var faqUrl: String?
        get() = preferences.getString(KEY_URL, null)
        set(url) = preferences.edit { putString(KEY_URL, url) }

    private companion object {
        const val KEY_URL = "faq.url"
    }
}
