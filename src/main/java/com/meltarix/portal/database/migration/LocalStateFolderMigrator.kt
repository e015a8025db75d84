package com.meltarix.portal.database.migration

import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase

/** Carries the folders' local state (sync switch, order, last visit) over to newly listed folders. */
class LocalStateFolderMigrator(
    private val mailApplication: MailApplication,
    private val preferences: Preferences,
    private val folderRepository: FolderRepository,
    /** The widgets' configurations; null while the app keeps no widget database. */
    private val appWidgetDatabase: AppWidgetDatabase?
) {

    /**
     * Runs once per account after its folders were listed. The state to carry over would come from
     * the app's earlier folder storage, which this app never had, so the step is only marked done.
     */
    fun migrate(account: Account) {
        preferences.preferences.edit().putBoolean(account.uuid + ".localStateMigrated", true).apply()
    }
}
