/*
 * Builds the paged search request for the general virtual folder, widening the folder's own
 * condition with mail tagged IMPORTANT. GeneralSync forwards its collaborators to
 * BaseVirtualFolderSync and keeps the GeneralFolder. Its generateJsonBody override joins two query
 * groups with OR, limits the search to INBOX and SPAM_UNKNOWN, and orders results by INTERNALDATE
 * descending.
 */
package com.meltarix.portal.core.restmail.sync.virtualfolder

import com.meltarix.portal.adapter.RestUiController
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader
import com.meltarix.portal.core.restmail.sync.BaseVirtualFolderSync
import com.meltarix.portal.core.restmail.sync.SyncPreferences
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.GeneralFolder
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.helper.ConversionHelper
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation
import com.meltarix.portal.network.requests.Condition
import com.meltarix.portal.network.requests.IncludeOperator
import com.meltarix.portal.network.requests.SingleMailQueryRepresentation
import com.meltarix.portal.smartinbox.SmartInboxTag

/**
 * conversionHelper falls back to the ConversionHelper singleton when a caller omits it.
 */
class GeneralSync(
    folderRepository: FolderRepository,
    mailRepository: MailRepository,
    syncPreferences: SyncPreferences,
    textBodyDownloader: TextBodyDownloader,
    restUiController: RestUiController,
    conversionHelper: ConversionHelper = ConversionHelper.getInstance(),
    searchRequestExecutor: SearchRequestExecutor,
    private val generalFolder: GeneralFolder,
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
        // numberOfItemsLoaded becomes the result offset, so the third page of size 25 is requested
        // as from = 50, size = 25.
        val generalConditions = generalFolder.condition.toStringList()
        // A Condition built from the single IMPORTANT tag forms the second group, independent of
        // whatever GeneralFolder's condition holds; both groups are still confined to the two
        // listed folders.
        val importantConditions = Condition(setOf(SmartInboxTag.IMPORTANT)).toStringList()
        // Mails matching either the general folder condition or the important tag
        return CompositeMailQueryRepresentation(
            operator = IncludeOperator.OR,
            conditions = listOf(
                SingleMailQueryRepresentation(generalConditions),
                SingleMailQueryRepresentation(importantConditions)
            ),
            from = numberOfItemsLoaded,
            size = pageSize,
            sort = "INTERNALDATE DESC",
            folders = listOf("INBOX", "SPAM_UNKNOWN")
        )
    }
}
