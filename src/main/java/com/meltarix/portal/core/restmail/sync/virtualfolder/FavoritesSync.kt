/*
 * Turns the favorites virtual folder's condition into a paged server search request for the shared
 * virtual-folder sync. FavoritesSync hands every collaborator except the folder straight to
 * BaseVirtualFolderSync and keeps the folder for its own use. Its only override, generateJsonBody,
 * converts that folder's condition into one query group sorted by INTERNALDATE descending.
 */
package com.meltarix.portal.core.restmail.sync.virtualfolder

import com.meltarix.portal.adapter.RestUiController
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader
import com.meltarix.portal.core.restmail.sync.BaseVirtualFolderSync
import com.meltarix.portal.core.restmail.sync.SyncPreferences
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.FavoritesFolder
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.helper.ConversionHelper
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation
import com.meltarix.portal.network.requests.SingleMailQueryRepresentation

/**
 * Unlike the other syncs in this package, the ConversionHelper here has no default value, so
 * callers must always pass one.
 */
class FavoritesSync(
    folderRepository: FolderRepository,
    mailRepository: MailRepository,
    syncPreferences: SyncPreferences,
    textBodyDownloader: TextBodyDownloader,
    restUiController: RestUiController,
    conversionHelper: ConversionHelper,
    searchRequestExecutor: SearchRequestExecutor,
    private val favoritesFolder: FavoritesFolder,
    folderHelperWrapper: FolderHelperWrapper
) : BaseVirtualFolderSync(
    folderRepository,
    mailRepository,
    syncPreferences,
    textBodyDownloader,
    restUiController,
    conversionHelper,
    searchRequestExecutor,
    folderHelperWrapper
) {

    override fun generateJsonBody(
        numberOfItemsLoaded: Int,
        pageSize: Int,
        accountId: Long
    ): CompositeMailQueryRepresentation {
        // Called once per page: with 40 mails already loaded and a page size of 20, the request
        // asks for from = 40, size = 20.
        val favoritesConditions = favoritesFolder.condition.toStringList()
        // Accounts, folders and excludeFolders are passed as explicit empty lists rather than as
        // named folders.
        return CompositeMailQueryRepresentation(
            conditions = listOf(SingleMailQueryRepresentation(favoritesConditions)),
            from = numberOfItemsLoaded,
            size = pageSize,
            sort = "INTERNALDATE DESC",
            accounts = emptyList(),
            folders = emptyList(),
            excludeFolders = emptyList()
        )
    }
}
