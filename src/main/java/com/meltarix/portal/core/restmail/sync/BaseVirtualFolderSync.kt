/*
 * Keeps a virtual folder's local mail list in step with server search results that arrive in
 * pages. sync fetches the first page and loadMore fetches each later one; both call syncNextPage,
 * which gets the query from the subclass's generateJsonBody, stores the returned headers through
 * processReceivedMessages and advances numberOfLoadedItems. Each entry point then passes the
 * matching window of local items to updateLocalMailItems, which compares it with the uris the
 * server returned. A local item missing from the page is deleted at once if it is unsynced; if it
 * is synced, it is first searched for by id and deleted only if the server no longer returns it.
 * numberOfLoadedItems and lastPageFailed are instance state that syncNextPage sets and its callers
 * read right after it, and both entry points clear the folder's refreshing flag in finally, even
 * when a step throws.
 */
package com.meltarix.portal.core.restmail.sync

import com.meltarix.portal.account.Account
import com.meltarix.portal.adapter.RestUiController
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.helper.ConversionHelper
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation
import com.meltarix.portal.network.responses.RestMessageHeaderResponse
import timber.log.Timber

abstract class BaseVirtualFolderSync(
    private val folderRepository: FolderRepository,
    private val mailRepository: MailRepository,
    private val syncPreferences: SyncPreferences,
    private val textBodyDownloader: TextBodyDownloader,
    private val restUiController: RestUiController,
    private val conversionHelper: ConversionHelper = ConversionHelper.getInstance(),
    private val searchRequestExecutor: SearchRequestExecutor,
    private val folderHelperWrapper: FolderHelperWrapper
) : FolderSync {

    /**
     * Count of remote items fetched so far. It is the server offset for the next page, and
     * loadMore also uses it to find the local offset; preSync and sync reset it to 0.
     */
    private var numberOfLoadedItems = 0

    /**
     * Set when the last search threw. Callers then skip reconciliation, so an empty result caused
     * by an error cannot delete local mails.
     */
    private var lastPageFailed = false

    override fun preSync(account: Account?, folderId: Long): Boolean {
        numberOfLoadedItems = 0
        return true
    }

    override fun sync(account: Account?, virtualFolderId: Long) {
        try {
            if (account != null) {
                // Reset so the first page always starts at server offset 0, even after earlier
                // loadMore calls.
                numberOfLoadedItems = 0
                val remoteMailUris = syncNextPage(account, virtualFolderId, initialPageSize)
                // Reads a local window of the same size as the remote page, so both lists cover
                // the same range.
                val localMailItems = mailRepository.getVirtualMailItems(account.id, virtualFolderId, pageSize = initialPageSize)
                if (!lastPageFailed) {
                    updateLocalMailItems(localMailItems, remoteMailUris, account, virtualFolderId)
                }
                // This matches what syncNextPage has already counted, which is 50 for a full
                // default page. After a failure it is 0, because the page returned an empty list.
                numberOfLoadedItems = remoteMailUris.size
            }
        } finally {
            folderRepository.updateFolderIsRefreshing(virtualFolderId, false)
        }
    }

    override fun loadMore(account: Account?, virtualFolderId: Long) {
        try {
            if (account != null) {

                val remoteMailUris = syncNextPage(account, virtualFolderId, pageSize)

                // syncNextPage has already added this page's count, so subtracting it gives the
                // page's start. For example, after sync loads 50 and loadMore gets 25, the counter
                // is 75 and the offset is 75 - 25 = 50, so local items 50 to 74 are compared.
                val offset = numberOfLoadedItems - remoteMailUris.size
                Timber.d("localNumberOfMails: local offset = $offset")

                val localMailItems = mailRepository
                    .getVirtualMailItems(account.id, virtualFolderId, offset, pageSize)
                if (!lastPageFailed) {
                    updateLocalMailItems(localMailItems, remoteMailUris, account, virtualFolderId)
                }
            }
        } finally {
            folderRepository.updateFolderIsRefreshing(virtualFolderId, false)
        }
    }

    /**
     * Synchronized on the instance together with syncNextPage, so a page fetch and a
     * reconciliation do not run at the same time.
     */
    @Synchronized
    private fun updateLocalMailItems(
        localMailItems: List<VirtualMailItem>,
        remoteMailUris: List<String>,
        account: Account,
        virtualFolderId: Long
    ) {
        val mailsToDelete = arrayListOf<String>()
        val mailsToSearch = arrayListOf<String>()
        for (localMailItem in localMailItems) {
            // Only items absent from this page are considered. A synced item may simply have moved
            // out of the page, so it is checked by id instead of being dropped.
            if (!remoteMailUris.contains(localMailItem.uid)) {
                if (!localMailItem.isSynced) {
                    mailsToDelete += localMailItem.uid
                } else {
                    mailsToSearch += localMailItem.uid
                }
            }
        }

        if (mailsToSearch.isNotEmpty()) {
            Timber.d("localNumberOfMails : mail to search  ${mailsToSearch.size} item")
            // The query carries at most the first SEARCH_LIMIT (100) ids.
            val mailQuery = SearchByMailIdTermBuilder
                .generateCompositeMailQueryRepresentation(mailsToSearch, SEARCH_LIMIT)
            val remoteMails = searchRequestExecutor.searchForMessages(account.uuid, mailQuery)

            // Ids the server still returns are kept, the rest join the delete list, and the found
            // headers are stored like a normal page.
            val remoteMailUis = remoteMails.values.flatten().map { it.mailURI }
            mailsToSearch.removeAll(remoteMailUis)
            mailsToDelete.addAll(mailsToSearch)
            processReceivedMessages(account, remoteMails, virtualFolderId)
        }

        if (mailsToDelete.isNotEmpty()) {
            Timber.d("localNumberOfMails : delete ${mailsToDelete.size} item")
            mailRepository.deleteMails(mailsToDelete)
        }
    }

    /**
     * On success, returns the uris of the page and advances the counter by their number. On any
     * exception, returns an empty list, sets lastPageFailed and leaves the counter unchanged.
     */
    @Synchronized
    private fun syncNextPage(account: Account, virtualFolderId: Long, pageSize: Int): List<String> {
        Timber.v("syncNextPage(%s, %s, %s)", account, virtualFolderId, pageSize)
        Timber.v("numberOfLoadedItems before next page: %s", numberOfLoadedItems)

        val remoteMailUris = mutableListOf<String>()
        // Cleared on each call so the flag describes only this page.
        lastPageFailed = false

        try {
            val body = generateJsonBody(numberOfLoadedItems, pageSize, account.id)
            val remoteMails = searchRequestExecutor.searchForMessages(account.uuid, body)

            processReceivedMessages(account, remoteMails, virtualFolderId)

            remoteMailUris += remoteMails.values.flatten().map { it.mailURI }
            numberOfLoadedItems += remoteMailUris.size
            // The last-sync time is written only after the page was stored without error.
            folderRepository.updateFolderLastSync(virtualFolderId, System.currentTimeMillis())
        } catch (e: Exception) {
            lastPageFailed = true
            Timber.e(e, "Could not search in account: %s", account.email)
        }

        Timber.v("numberOfLoadedItems after page: %s", numberOfLoadedItems)

        return remoteMailUris
    }

    private fun flagExistingMailsAsSynced(
        folderId: Long,
        headerList: List<RestMessageHeaderResponse>,
        syncPointMillis: Long
    ) {
        headerList.forEach { restMessageHeaderResponse ->
            mailRepository.getMail(folderId, restMessageHeaderResponse.mailURI)?.let { mail ->
                val newSyncedFlag = mail.internalDate >= syncPointMillis
                // Throws if a stored mail has no id.
                val id = mail.id!!
                // Writes only when the flag actually changes.
                if(mail.isSynced != newSyncedFlag) {
                    mailRepository.updateMailSyncedState(id, newSyncedFlag, newSyncedFlag)
                }
            }
        }
    }

    private fun processReceivedMessages(
        account: Account,
        folderMailsMap: Map<String, List<RestMessageHeaderResponse>>,
        virtualFolderId: Long
    ) {
        // Looked up once, since every store folder in the map belongs to the same virtual folder.
        val folderServiceType = folderHelperWrapper.getFolderServiceType(virtualFolderId)
        folderMailsMap.forEach { (folderUri, headerList) ->
            val storeFolderId = conversionHelper.getFolderId(account.uuid, folderUri)
            val syncPointMillis = mailRepository.getSyncPointDateMillis(account.uuid, storeFolderId) ?: Long.MAX_VALUE
            restUiController
                .insertMailsFromSearchIntoFolder(
                    account.id, account.uuid, storeFolderId, folderServiceType, headerList, syncPointMillis)
            flagExistingMailsAsSynced(storeFolderId, headerList, syncPointMillis)
            downloadMessagesTextBody(account.uuid, account.id, storeFolderId)
        }
        // Notifies listeners once, after all folders are processed, and does so even when the map
        // is empty.
        mailRepository.notifyUpdatesExtended()
    }

    private fun downloadMessagesTextBody(accountUuid: String, accountId: Long, folderId: Long) {
        // A preview failure is logged and swallowed, so the stored headers remain and the other
        // folders are still processed.
        try {
            textBodyDownloader.download(accountUuid, accountId, folderId)
        } catch (e: Exception) {
            Timber.e(e, "Error while downloading body previews")
        }
    }

    /**
     * With the debug override on, the first page and later pages both use the same debug size.
     */
    private val initialPageSize: Int
        get() = if (syncPreferences.isDebugOverrideEnabled) {
            syncPreferences.debugPageSize
        } else {
            INITIAL_PAGE_SIZE
        }

    private val pageSize: Int
        get() = if (syncPreferences.isDebugOverrideEnabled) {
            syncPreferences.debugPageSize
        } else {
            PAGE_SIZE
        }

    /**
     * The subclass decides which mails make up the virtual folder. numberOfItemsLoaded is the
     * server offset to start from, and the query may be null.
     */
    abstract fun generateJsonBody(
        numberOfItemsLoaded: Int,
        pageSize: Int,
        accountId: Long
    ): CompositeMailQueryRepresentation?

    companion object {
        const val INITIAL_PAGE_SIZE = 50
        const val PAGE_SIZE = 25
        private const val SEARCH_LIMIT = 100
    }

}
