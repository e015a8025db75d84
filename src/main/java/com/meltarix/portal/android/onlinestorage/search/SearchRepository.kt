package com.meltarix.portal.android.onlinestorage.search

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/** Searches the storage by name. */
class SearchRepository(
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val dailyAggregationResponseConverter: DailyAggregationResponseConverter
) {
    /** The storage REST client that searches joins here. */
    fun searchInNetwork(searchPhrase: String, folderResourceId: String): List<Resource> =
        throw UnsupportedOperationException("The storage server client is not joined yet")
}
