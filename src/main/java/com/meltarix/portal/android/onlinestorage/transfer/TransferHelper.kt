/*
 * Starts file transfers. Downloads go through DownloadService, one launch per file, under the
 * selected account. For a shared link with no selected account, they use an account id made from
 * the link owner's id. Uploads into a shared folder run on an RxJava IO thread, streaming each
 * picked file to an upload URL built from the share context, and success is announced on the
 * external share event bus.
 */
package com.meltarix.portal.android.onlinestorage.transfer

import android.content.Context
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.service.DownloadService
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextWithPin
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareRestApiBuilder
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateUploadTransfer
import com.meltarix.portal.android.onlinestorage.utils.FileImportHelper
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class TransferHelper(private val context: Context, private val cancellableExecutor: CancellableExecutor, private val onlineStorageAccountManager: OnlineStorageAccountManager) {
    /** Downloads the files among the resources to the device's downloads; folders are left out. */
    fun startDownload(resources: Set<Resource>, accountId: AccountId? = onlineStorageAccountManager.getSelectedAccountId()) {
        // The default argument is read anew on every call, so with no selected account nothing is
        // started.
        if (accountId == null) return
        // Example: a set of two files and one folder starts two downloads; a set of only folders
        // starts none.
        resources.filterNot { it.isContainer }.forEach {
            DownloadService.DownloadServiceLauncher().startAsyncDownload(context, accountId, it, it.parentResourceId)
        }
    }

    /**
     * The download service reads the files of a shared link through the link (see DownloadService);
     * without a selected account they go into the download folder named after the link's owner.
     */
    fun startDownloadOfExternalResource(resources: Collection<Resource>, shareContext: ExternalShareContextWithPin) =
        startDownload(resources.toSet(), onlineStorageAccountManager.getSelectedAccountId() ?: AccountId(shareContext.externalShareContext.ownerId))

    /** Uploads the files into the folder of the shared link, then tells the share screens that the folder changed. */
    fun startManualUploadIntoSharedFolder(sources: List<Source>, resourceId: String, shareContext: ExternalShareContextWithPin) {
        val component = ComponentProvider.getApplicationComponent()
        // Built on each call, using the application component's OkHttp client.
        val request = ExternalShareNetworkRequest(ExternalShareRestApiBuilder(context, component.okHttpClient))
        val files = FileImportHelper(CurrentTime(), FileImportHelper.FilePropertiesResolver(context, CurrentTime()))
        Completable.fromAction {
            // One action uploads all sources in order, so the first failure skips the rest and no
            // event is posted. An empty list completes at once and still posts the event.
            sources.forEach { (uri) ->
                val name = files.getFileName(uri)
                // Throws if the resolver yields no stream; use closes the stream whether or not
                // the upload succeeds.
                context.contentResolver.openInputStream(uri)!!.use { content ->
                    CGateUploadTransfer().upload(request.uploadUrl(shareContext, resourceId, name), content, files.getMimeType(uri, name))
                }
            }
        }.subscribeOn(Schedulers.io()).subscribe({
            // Runs on the IO thread too, since nothing switches threads after subscribeOn.
            component.externalShareAlteredEventBus.post(ExternalShareAlteredEventBus.Event(ExternalShareAlteredEventBus.EventType.FILE_UPLOADED, resourceId))
        }, { Timber.w(it, "Upload into a shared link failed") })
    }
}
