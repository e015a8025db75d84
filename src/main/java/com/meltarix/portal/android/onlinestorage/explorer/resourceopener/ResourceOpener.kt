/*
 * Turns an OpenResourceState produced by ResourceOpenerDecider into one UI action on the given
 * activity. That action launches the media browser, opens a file in another app, shows a download
 * progress dialog, returns a file, or shows a snackbar. It keeps no state between calls, so the
 * caller passes the activity, fragment manager and view each time it observes a state.
 */
package com.meltarix.portal.android.onlinestorage.explorer.resourceopener

import android.app.Activity
import android.view.View

import androidx.fragment.app.FragmentManager

import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState.LaunchExternalActivity
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState.LaunchMediaBrowser
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState.Message
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState.ProgressDialog
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState.ReturnFile
import com.meltarix.portal.android.onlinestorage.fragment.DownloadProgressDialogFragment
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.FileUtils
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar

class ResourceOpener(
    private val cloudSnackbar: CloudSnackbar,
    private val tracker: Tracker
) {

    /**
     * miniatureSize and mediaLaunchSource are used only by the media browser branch.
     * fragmentManager is used only by the progress dialog, and snackbarParentView only by
     * messages.
     */
    fun handle(
        state: OpenResourceState,
        activity: Activity,
        miniatureSize: Int,
        mediaLaunchSource: MediaBrowserActivity.MediaLaunchSource,
        fragmentManager: FragmentManager,
        snackbarParentView: View
    ) {
        when (state) {
            is LaunchMediaBrowser -> MediaBrowserActivity.showBrowserActivity(
                activity,
                miniatureSize,
                state.resources,
                state.selectedResource,
                mediaLaunchSource,
                state.isExternalShare
            )
            is LaunchExternalActivity -> {
                FileUtils.openResource(activity, state.accountId, state.selectedResource)
                // This is the only branch that reports to the tracker, and it does so after the
                // open call returns.
                tracker.callTracker(TrackerSection.ACTION_FILE_OPEN)
            }
            is ProgressDialog -> {
                // The dialog is added under a fixed tag. The resource name is passed separately
                // from the resource itself.
                DownloadProgressDialogFragment.newInstance(
                    state.resource.name,
                    state.fileToDownloadTo,
                    state.resource,
                    state.componentName,
                    state.fileMode
                ).show(fragmentManager, "DownloadProgressDialogFragment")
            }
            is ReturnFile -> FileUtils.returnFile(activity, state.accountId, state.selectedResource)
            is Message -> cloudSnackbar.show(snackbarParentView, state.stringRes)
        }
    }
}
