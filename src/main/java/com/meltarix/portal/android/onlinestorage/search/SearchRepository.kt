package com.meltarix.portal.android.onlinestorage.search

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.converter.ToResourceConverter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl

/** Searches the storage by name, and pages through its photo timeline. */
class SearchRepository(
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val dailyAggregationResponseConverter: DailyAggregationResponseConverter
) {
    /** The files and folders below the folder whose names hold the phrase. */
    fun searchInNetwork(searchPhrase: String, folderResourceId: String): List<Resource> {
        val accountId = onlineStorageAccountManager.getSelectedAccountId() ?: throw IllegalStateException("No storage account is signed in")
        return FullRestFSClientImpl().search(accountId, folderResourceId, searchPhrase).map(ToResourceConverter::convert)
    }

    /** A page of the photo timeline (names holding the phrase): how many photos and videos there are, and the page's. */
    fun timeline(offset: Int, limit: Int, phrase: String): Pair<Int, List<Resource>> {
        val accountId = onlineStorageAccountManager.getSelectedAccountId() ?: throw IllegalStateException("No storage account is signed in")
        return FullRestFSClientImpl().timeline(accountId, offset, limit, phrase).let { (total, page) -> total to page.map(ToResourceConverter::convert) }
    }
}
