/*
 * Produces the paged search request for the newsletter virtual folder. NewsletterSync passes its
 * collaborators through to BaseVirtualFolderSync and keeps the NewsletterFolder. Its
 * generateJsonBody wraps that folder's condition in a single query group, sorts by INTERNALDATE
 * descending, and excludes the TRASH, SPAM and OUTBOX folders.
 */
package com.meltarix.portal.core.restmail.sync.virtualfolder

import com.meltarix.portal.adapter.RestUiController
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader
import com.meltarix.portal.core.restmail.sync.BaseVirtualFolderSync
import com.meltarix.portal.core.restmail.sync.SyncPreferences
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.NewsletterFolder
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.helper.ConversionHelper
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation
import com.meltarix.portal.network.requests.SingleMailQueryRepresentation

/**
 * When conversionHelper is omitted, the ConversionHelper singleton is used.
 */
class NewsletterSync(
    folderRepository: FolderRepository,
    mailRepository: MailRepository,
    syncPreferences: SyncPreferences,
    textBodyDownloader: TextBodyDownloader,
    restUiController: RestUiController,
    conversionHelper: ConversionHelper = ConversionHelper.getInstance(),
    searchRequestExecutor: SearchRequestExecutor,
    private val newsletterFolder: NewsletterFolder,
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
        // numberOfItemsLoaded is the result offset and pageSize the count, so after two pages of
        // 30 the request is from = 60, size = 30.
        val newsletterConditions = newsletterFolder.condition.toStringList()
        // No include list of folders is set here, only the three excluded names.
        return CompositeMailQueryRepresentation(
            conditions = listOf(SingleMailQueryRepresentation(newsletterConditions)),
            from = numberOfItemsLoaded,
            size = pageSize,
            sort = "INTERNALDATE DESC",
            excludeFolders = listOf("TRASH", "SPAM", "OUTBOX")
        )
    }
}
