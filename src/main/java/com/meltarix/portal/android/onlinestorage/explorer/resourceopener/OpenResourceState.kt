/*
 * Lists the possible outcomes of trying to open a resource. Each outcome carries what the screen
 * needs to act on it: a media browser launch, an external app launch, a download with a progress
 * dialog, a file handed back to a caller, or a snackbar message.
 */
package com.meltarix.portal.android.onlinestorage.explorer.resourceopener

import android.content.ComponentName

import androidx.annotation.StringRes

import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.android.onlinestorage.utils.FileMode

import java.io.File

sealed class OpenResourceState {
    /**
     * Carries the whole list of resources together with the chosen one, plus whether the launch is
     * an external share.
     */
    class LaunchMediaBrowser(val resources: List<ResourceBasic>, val selectedResource: Resource, val isExternalShare: Boolean) : OpenResourceState()

    class LaunchExternalActivity(val selectedResource: Resource, val accountId: AccountId) : OpenResourceState()

    /**
     * Its subtypes are singletons that differ only in the string resource they show.
     */
    sealed class Message(@StringRes val stringRes: Int) : OpenResourceState() {
        object UnsupportedBySystem : Message(R.string.cloud_error_open_file_unsupported_by_system)
        object FolderDoesntExist : Message(R.string.cloud_error_open_folder)
        object NoInternet : Message(R.string.alert_text_connection_unsuccessful)
        object CanNotDownload : Message(R.string.cloud_error_can_not_download)
    }

    /**
     * fileToDownloadTo is the file returned when the download was started. componentName may be
     * null.
     */
    class ProgressDialog(val resource: Resource, val fileToDownloadTo: File, val fileMode: FileMode, val componentName: ComponentName?) : OpenResourceState()

    /**
     * Produced when a resource was picked for a caller rather than opened for viewing.
     */
    class ReturnFile(val selectedResource: Resource, val accountId: AccountId) : OpenResourceState()
}
