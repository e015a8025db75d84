package com.meltarix.portal.android.onlinestorage.transfer

import android.content.Context
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextWithPin
import timber.log.Timber

class TransferHelper(private val context: Context, private val cancellableExecutor: CancellableExecutor, private val onlineStorageAccountManager: OnlineStorageAccountManager) {
    fun startDownload(resources: Set<Resource>) = notJoined("download", resources.size)

    fun startDownloadOfExternalResource(resources: Collection<Resource>, shareContext: ExternalShareContextWithPin) =
        notJoined("download from a shared link", resources.size)

    fun startManualUploadIntoSharedFolder(sources: List<Source>, resourceId: String, shareContext: ExternalShareContextWithPin) =
        notJoined("upload into a shared link", sources.size)

    /** The transfer service that runs downloads and uploads against the storage server joins here. */
    private fun notJoined(transfer: String, count: Int) {
        Timber.w("Transfers are not joined yet: %s of %d items not started", transfer, count)
    }
}
