/*
 * Turns a resource into a content URL string, choosing by a flag between a shared-link route and
 * the selected account's route. Null comes back when the needed share context or account is
 * missing, so callers must handle a null URL.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest

/** Where the media browser loads a file from: a shared link's through the link, else the selected account's. */
class DownloadUrlRepository(private val onlineStorageAccountManager: OnlineStorageAccountManager, private val externalShareNetworkRequest: ExternalShareNetworkRequest, private val externalShareContextProvider: ExternalShareContextProvider) {
    fun getDownloadUrl(resource: Resource, isExternalShare: Boolean = false): String? {
        if (isExternalShare) {
            // Without a share context for this resource id there is no link to build, so null is
            // returned instead of an error.
            val shareContext = externalShareContextProvider.getExternalShareContext(resource.resourceId) ?: return null
            return externalShareNetworkRequest.contentUrl(shareContext, resource.resourceId).toString()
        }
        // Uses whichever account is selected at call time, so two calls can give URLs for
        // different accounts if the selection changes between them.
        val accountId = onlineStorageAccountManager.getSelectedAccountId() ?: return null
        return FullRestFSClientImpl().contentUrl(accountId, resource.resourceId).toString()
    }
}
