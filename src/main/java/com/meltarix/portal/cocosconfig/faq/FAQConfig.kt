package com.meltarix.portal.cocosconfig.faq

import android.content.Context
import com.meltarix.portal.manager.ConfigBlock

/** The help pages of the app, by topic. */
class FAQConfigDocument(var pages: Map<String, String> = emptyMap())

/** Keeps the help pages of the latest FAQ configuration. */
class FAQConfigHandler(private val context: Context) {
    fun handle(document: FAQConfigDocument) = ConfigBlock(context, "FAQConfig").replace(document.pages)
}
