package com.meltarix.portal.android.onlinestorage.shares

import android.content.Context
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl

/** The share links of the selected account's resources; each call blocks. */
class SharesRepository(private val resourceHelper: ResourceHelper, private val onlineStorageAccountManager: OnlineStorageAccountManager, private val context: Context, private val repositoryHelper: RepositoryHelper) {
    /** The link the resource is shared under; it is shared first when it is not yet. */
    fun getShareLink(resourceId: String): String = FullRestFSClientImpl().createShare(accountId(), resourceId)

    fun deleteShare(resourceId: String) = FullRestFSClientImpl().deleteShare(accountId(), resourceId)

    private fun accountId(): AccountId =
        onlineStorageAccountManager.getSelectedAccountId() ?: throw IllegalStateException("No storage account is signed in")
}
