/*
 * Produces the paged search request for the social media virtual folder. SocialMediaSync hands its
 * collaborators to BaseVirtualFolderSync and keeps the SocialMediaFolder. Its generateJsonBody
 * turns that folder's condition into a single query group sorted by INTERNALDATE descending, with
 * TRASH, SPAM and OUTBOX excluded.
 */
package com.meltarix.portal.core.restmail.sync.virtualfolder

import com.meltarix.portal.adapter.RestUiController
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader
import com.meltarix.portal.core.restmail.sync.BaseVirtualFolderSync
import com.meltarix.portal.core.restmail.sync.SyncPreferences
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.SocialMediaFolder
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.helper.ConversionHelper
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation
import com.meltarix.portal.network.requests.SingleMailQueryRepresentation

/**
 * conversionHelper defaults to the ConversionHelper singleton.
 */
class SocialMediaSync(
    folderRepository: FolderRepository,
    mailRepository: MailRepository,
    syncPreferences: SyncPreferences,
    textBodyDownloader: TextBodyDownloader,
    restUiController: RestUiController,
    conversionHelper: ConversionHelper = ConversionHelper.getInstance(),
    searchRequestExecutor: SearchRequestExecutor,
    private val socialMediaFolder: SocialMediaFolder,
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
        // toStringList flattens the folder's condition into the string list that
        // SingleMailQueryRepresentation takes.
        val socialMediaConditions = socialMediaFolder.condition.toStringList()
        // With numberOfItemsLoaded at 0 and a page size of 50, the request is from = 0, size = 50,
        // and the following call asks for from = 50.
        return CompositeMailQueryRepresentation(
            conditions = listOf(SingleMailQueryRepresentation(socialMediaConditions)),
            from = numberOfItemsLoaded,
            size = pageSize,
            sort = "INTERNALDATE DESC",
            excludeFolders = listOf("TRASH", "SPAM", "OUTBOX")
        )
    }
}
