package com.meltarix.portal.android.onlinestorage.mediabrowser

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest

/** Where the media browser loads a file of the selected account from. */
class DownloadUrlRepository(private val onlineStorageAccountManager: OnlineStorageAccountManager, private val externalShareNetworkRequest: ExternalShareNetworkRequest, private val externalShareContextProvider: ExternalShareContextProvider) {
    fun getDownloadUrl(resource: Resource): String? {
        val accountId = onlineStorageAccountManager.getSelectedAccountId() ?: return null
        return FullRestFSClientImpl().contentUrl(accountId, resource.resourceId).toString()
    }
}
