package com.meltarix.portal.android.mail.compose.ui.dialog

/** The mail lists' choice of showing attachment previews; the orders list shows none. */
class AttachmentsPreviewMailListPreferences
