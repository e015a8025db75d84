package com.meltarix.portal.android.mail.compose.helper

/** The quoted mail of a reply or forward, as HTML put below the new text. */
class InsertableHtmlContent(val html: String)
