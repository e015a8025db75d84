/*
 * Decides how a tapped or picked resource should be opened and publishes the answer as an
 * OpenResourceState through LiveData. Callers first get the LiveData from getOpenState, which also
 * subscribes this object to the default EventBus, and then call handleResource. When a download is
 * needed, it starts the download and publishes a progress state. A later DownloadFinishedEvent on
 * the main thread then produces the final open or return state. onTearDown ends the EventBus
 * subscription.
 */
package com.meltarix.portal.android.onlinestorage.explorer.resourceopener

import android.content.ComponentName
import android.content.Context

import androidx.lifecycle.LiveData

import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState.LaunchExternalActivity
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState.LaunchMediaBrowser
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState.Message
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState.ProgressDialog
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState.ReturnFile
import com.meltarix.portal.android.onlinestorage.fragment.DownloadProgressDialogFragment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.android.onlinestorage.service.DownloadService
import com.meltarix.portal.android.onlinestorage.utils.FileMode
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils
import com.meltarix.portal.android.onlinestorage.utils.ResourceHelperWrapper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ResourceOpenerDecider(val appContext: Context,
                            val networkUtils: NetworkUtils,
                            val onlineStorageAccountManager: OnlineStorageAccountManager,
                            private val fileUtil: FileUtilsWrapper,
                            private val resourceHelper: ResourceHelperWrapper,
                            private val downloadServiceLauncher: DownloadService.DownloadServiceLauncher) {

    /**
     * One shared output for both the immediate decision in handleResource and the
     * download-finished callback.
     */
    private val openResource = SingleLiveData<OpenResourceState>()

    /**
     * Written on whichever thread calls handleResource and read on the main thread in onEvent,
     * hence Volatile. Only a successful download start sets it, and nothing clears it, so a finish
     * event uses the account of the most recently started download.
     */
    @Volatile
    private var downloadAccountId: AccountId? = null

    fun getOpenState(): LiveData<OpenResourceState> {
        // EventBus rejects registering the same subscriber twice, so this check lets getOpenState
        // be called repeatedly.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return openResource
    }

    /**
     * The accountId default is evaluated at each call, and the !! throws if no account is
     * selected. Callers without a selected account must pass one explicitly.
     */
    fun handleResource(
        resource: Resource,
        resources: List<ResourceBasic>,
        accountId: AccountId = onlineStorageAccountManager.getSelectedAccountId()!!,
        parentResourceId: String,
        fileMode: FileMode = FileMode.MODE_VIEW,
        componentName: ComponentName? = null,
        isExternalShare: Boolean = false
    ) {
        // postValue allows calling this off the main thread. The decision itself, including any
        // download start, runs synchronously on the caller's thread.
        openResource.postValue(determineState(resource, resources, accountId, parentResourceId, fileMode, componentName, isExternalShare))
    }

    private fun determineState(
        resource: Resource,
        resources: List<ResourceBasic>,
        accountId: AccountId,
        parentResourceId: String,
        fileMode: FileMode,
        componentName: ComponentName?,
        isExternalShare: Boolean
    ): OpenResourceState = when (fileMode) {

        // Order matters: the media check comes before any handler or disk check, so a media
        // resource opens in the browser even if it is not on disk. A non-media file that an app
        // can open but that is not on disk goes to downloadFile.
        FileMode.MODE_VIEW -> when {
            resource.isMedia() -> LaunchMediaBrowser(resources, resource, isExternalShare)
            fileUtil.deviceCanHandleFileType(resource, accountId, appContext) -> when {
                fileUtil.isFileOnDisk(resource, accountId) -> LaunchExternalActivity(resource, accountId)
                else -> downloadFile(accountId, resource, parentResourceId, fileMode, componentName)
            }
            // Reached only when no app handles the type. A container with a temporary id reports a
            // missing folder; anything else is reported as unsupported.
            resource.isContainer && resourceHelper.isTempResource(resource.resourceId) -> Message.FolderDoesntExist
            else -> Message.UnsupportedBySystem
        }

        // Picking a file for a caller skips the media and handler checks. It returns the local
        // copy if one exists and otherwise downloads it. Any other mode throws.
        FileMode.MODE_TARGET_FILE ->
            when {
                fileUtil.isFileOnDisk(resource, accountId) -> ReturnFile(resource, accountId)
                else -> downloadFile(accountId, resource, parentResourceId, fileMode, componentName)
            }
        else -> throw IllegalArgumentException("We dont handle such filemode: $fileMode")
    }

    private fun downloadFile(
        accountId: AccountId,
        resource: Resource,
        parentResourceId: String,
        fileMode: FileMode,
        componentName: ComponentName?
    ): OpenResourceState {
        return when {
            // Offline yields NoInternet without trying to download. Online, a null result from
            // startAsyncDownload yields CanNotDownload.
            networkUtils.hasActiveNetworkConnection() -> {
                val fileToDownloadTo =
                    downloadServiceLauncher.startAsyncDownload(appContext, accountId, resource, parentResourceId)
                when {
                    fileToDownloadTo != null -> {
                        // Remembered so the finish event can open or return the file under the
                        // same account.
                        downloadAccountId = accountId
                        ProgressDialog(resource, fileToDownloadTo, fileMode, componentName)
                    }
                    else -> Message.CanNotDownload
                }
            }
            else -> Message.NoInternet
        }
    }

    /**
     * Runs on the main thread, which is why setValue is safe here. Events arrive only while the
     * subscription set up in getOpenState is active. The resulting state follows the file mode
     * carried by the event, not the mode of the original request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadProgressDialogFragment.DownloadFinishedEvent) {
        // An event without a resource is ignored. The account used is the one the download was
        // started with, or the selected one if none was started here.
        event.resource?.let { resource ->
            val accountId = downloadAccountId ?: onlineStorageAccountManager.getSelectedAccountId()!!
            when (event.fileMode) {
                FileMode.MODE_VIEW -> openResource.setValue(LaunchExternalActivity(resource, accountId))
                FileMode.MODE_TARGET_FILE -> openResource.setValue(ReturnFile(resource, accountId))
                else -> throw IllegalArgumentException("mode not supported")
            }
        }
    }

    /**
     * Pairs with the registration in getOpenState. After this call no DownloadFinishedEvent
     * reaches this object until getOpenState is called again.
     */
    fun onTearDown() {
        EventBus.getDefault().unregister(this)
    }
}
