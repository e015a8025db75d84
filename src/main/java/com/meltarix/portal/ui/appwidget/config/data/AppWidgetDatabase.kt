/*
 * Stores each widget's configuration as one text value under its widget id in a private
 * preferences file, and reads the configurations back one by one or all together.
 */
package com.meltarix.portal.ui.appwidget.config.data

import android.content.Context

/**
 * What each home-screen widget shows: one configuration a widget id, kept while the widget is on
 * the home screen.
 */
class AppWidgetDatabase(context: Context) {
    private val values = context.getSharedPreferences("AppWidgetConfigurations", Context.MODE_PRIVATE)

    /**
     * The stored order is account, folder type, compact, uid; limit 4 keeps any '|' in the uid,
     * e.g. "7|1|true|a|b" gives uid "a|b". A value with fewer than four parts, or a non-numeric
     * id, makes the read throw. Only "true", in any letter case, counts as compact.
     */
    fun getConfiguration(appWidgetId: Int): AppWidgetConfiguration? =
        values.getString(appWidgetId.toString(), null)?.split('|', limit = 4)?.let { (accountId, folderType, compact, remoteFolderUid) ->
            AppWidgetConfiguration(appWidgetId, accountId.toInt(), folderType.toInt(), remoteFolderUid, compact.toBoolean())
        }

    fun putConfiguration(configuration: AppWidgetConfiguration) = with(configuration) {
        values.edit().putString(appWidgetId.toString(), "$accountId|$folderType|$isCompact|$remoteFolderUid").apply()
    }

    fun deleteConfiguration(appWidgetId: Int) = values.edit().remove(appWidgetId.toString()).apply()

    val isUsingNormalWidget: Boolean
        get() = configurations().any { !it.isCompact }

    val isUsingCompactWidget: Boolean
        get() = configurations().any { it.isCompact }

    /**
     * Every key of the file is taken as a widget id, and each call parses all of them again.
     */
    private fun configurations() = values.all.keys.mapNotNull { getConfiguration(it.toInt()) }
}
