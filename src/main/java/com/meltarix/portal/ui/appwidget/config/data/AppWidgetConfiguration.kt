package com.meltarix.portal.ui.appwidget.config.data

import com.meltarix.portal.injection.ComponentProvider

/**
 * What a widget shows: the mails of the account's folder (by type and remote uid; type 9 is the
 * favorites), or the unified inbox for account -100; compact or normal rows.
 */
data class AppWidgetConfiguration(
    val appWidgetId: Int,
    val accountId: Int,
    val folderType: Int,
    val remoteFolderUid: String,
    val isCompact: Boolean
)

/** Reads the widgets' configurations. */
class AppWidgetController {
    private val database = AppWidgetDatabase(ComponentProvider.getApplicationComponent().applicationContext)

    fun getConfig(appWidgetId: Int): AppWidgetConfiguration? = database.getConfiguration(appWidgetId)
}
