package com.meltarix.portal.database.migration

import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase

/** Carries the folders' local state (sync switch, order, last visit) over to newly listed folders. */
class LocalStateFolderMigrator(
    private val mailApplication: MailApplication,
    private val preferences: Preferences,
    private val folderRepository: FolderRepository,
    private val appWidgetDatabase: AppWidgetDatabase
)
