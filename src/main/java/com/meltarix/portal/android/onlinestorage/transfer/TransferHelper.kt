package com.meltarix.portal.android.onlinestorage.transfer

import android.content.Context
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.service.DownloadService
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextWithPin
import timber.log.Timber

class TransferHelper(private val context: Context, private val cancellableExecutor: CancellableExecutor, private val onlineStorageAccountManager: OnlineStorageAccountManager) {
    /** Downloads the files among the resources to the device's downloads; folders are left out. */
    fun startDownload(resources: Set<Resource>) {
        val accountId = onlineStorageAccountManager.getSelectedAccountId() ?: return
        resources.filterNot { it.isContainer }.forEach {
            DownloadService.DownloadServiceLauncher().startAsyncDownload(context, accountId, it, it.parentResourceId)
        }
    }

    fun startDownloadOfExternalResource(resources: Collection<Resource>, shareContext: ExternalShareContextWithPin) =
        notJoined("download from a shared link", resources.size)

    fun startManualUploadIntoSharedFolder(sources: List<Source>, resourceId: String, shareContext: ExternalShareContextWithPin) =
        notJoined("upload into a shared link", sources.size)

    /** Transfers of shared links join here, with the shared-link screens. */
    private fun notJoined(transfer: String, count: Int) {
        Timber.w("Transfers are not joined yet: %s of %d items not started", transfer, count)
    }
}
