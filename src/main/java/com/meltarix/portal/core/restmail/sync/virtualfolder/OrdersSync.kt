/*
 * Produces the paged search request for the orders virtual folder. OrdersSync forwards its
 * collaborators to BaseVirtualFolderSync and holds the OrdersFolder. Its generateJsonBody places
 * that folder's condition in one query group, orders hits newest first by INTERNALDATE, and leaves
 * out TRASH, SPAM and OUTBOX.
 */
package com.meltarix.portal.core.restmail.sync.virtualfolder

import com.meltarix.portal.adapter.RestUiController
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader
import com.meltarix.portal.core.restmail.sync.BaseVirtualFolderSync
import com.meltarix.portal.core.restmail.sync.SyncPreferences
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.OrdersFolder
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.helper.ConversionHelper
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation
import com.meltarix.portal.network.requests.SingleMailQueryRepresentation

/**
 * The ConversionHelper singleton stands in for conversionHelper when none is passed.
 */
class OrdersSync(
        folderRepository: FolderRepository,
        mailRepository: MailRepository,
        syncPreferences: SyncPreferences,
        textBodyDownloader: TextBodyDownloader,
        restUiController: RestUiController,
        conversionHelper: ConversionHelper = ConversionHelper.getInstance(),
        searchRequestExecutor: SearchRequestExecutor,
        private val ordersFolder: OrdersFolder,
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

    override fun generateJsonBody(numberOfItemsLoaded: Int, pageSize: Int, accountId: Long)
        : CompositeMailQueryRepresentation {
        // The condition is read on every call, so each page is built from the OrdersFolder
        // condition as it is at that moment.
        val orderConditions = ordersFolder.condition.toStringList()
        // Paging is offset-based: with 15 mails loaded and a pageSize of 15, the next request is
        // from = 15, size = 15.
        return CompositeMailQueryRepresentation(
            conditions = listOf(SingleMailQueryRepresentation(orderConditions)),
            from = numberOfItemsLoaded,
            size = pageSize,
            sort = "INTERNALDATE DESC",
            excludeFolders = listOf("TRASH", "SPAM", "OUTBOX")
        )
    }
}
