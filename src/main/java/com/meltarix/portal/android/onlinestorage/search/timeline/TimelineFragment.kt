/*
 * Hosts the regular photo timeline. After injection it asks TimelineViewModelFactoryWrapper for
 * the factory matching TimelineType.TIMELINE_REGULAR, obtains a TimelineViewModel with it and
 * initializes that model for the same type. TimelineGrid builds the view, observes the model's
 * LiveData while the view exists, and reports taps, menu choices, refreshes and scrolling back
 * through the TimelineGrid.Callback overrides, which forward to the model. The order is fixed:
 * inject, create and initialize the model in onCreate, build the grid in onCreateView, and request
 * the in-app message in onStart.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OnlineStoragePclActionExecutor
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ResourceLight
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timeline.TimelineMonitoring
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import javax.inject.Inject

class TimelineFragment : Fragment(), TimelineGrid.Callback {
    @Inject
    lateinit var cloudSnackbar: CloudSnackbar

    @Inject
    lateinit var exceptionHelper: ExceptionHelper

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var androidPermissions: AndroidPermissions

    @Inject
    lateinit var hostApi: HostApi

    @Inject
    lateinit var devicePerformanceIndicator: DevicePerformanceIndicator

    @Inject
    lateinit var onlineStoragePclActionExecutor: OnlineStoragePclActionExecutor

    @Inject
    lateinit var pclDisplayer: PclDisplayer

    @Inject
    lateinit var autoUploadUiState: AutoUploadUiState

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var resourceOpener: ResourceOpener

    @Inject
    lateinit var timelineViewModelFactoryWrapper: TimelineViewModelFactoryWrapper

    @Inject
    lateinit var timelineMonitoring: TimelineMonitoring

    private lateinit var viewModel: TimelineViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the next line, because timelineViewModelFactoryWrapper is lateinit and
        // reading it uninitialized throws UninitializedPropertyAccessException.
        ComponentProvider.getApplicationComponent().inject(this)
        // The wrapper's factory is used only when ViewModelProvider holds no TimelineViewModel for
        // this fragment yet. After a configuration change the retained model is returned,
        // whichever factory is passed.
        viewModel = ViewModelProvider(this, timelineViewModelFactoryWrapper.getViewModelFactory(TimelineType.TIMELINE_REGULAR))[TimelineViewModel::class.java]
        // Uses the same TimelineType as the factory lookup above. It runs on every onCreate, so a
        // recreated fragment initializes the retained model again.
        viewModel.initialize(false, TimelineType.TIMELINE_REGULAR)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new grid is built for each view. The fragment is both its host and its callback, so
        // the grid's events arrive at the overrides below.
        val grid = TimelineGrid(this, inflater, container, devicePerformanceIndicator.isHighPerformingDevice, this)
        with(viewModel) {
            // Inside observe these observers are tied to the view lifecycle, so they go away with
            // the view and are registered again with the next grid.
            grid.observe(pagedResources, loadingState, error, viewFile, renameDialog, renameError, startShareDialog, copyActivity, moveActivity,
                resourceOpener, exceptionHelper, cloudSnackbar)
        }
        // The banner is bound separately because it needs its own displayer and action executor.
        grid.observePcl(viewModel.pclMessage, pclDisplayer, onlineStoragePclActionExecutor)
        return grid.root
    }

    /** The in-app message is requested on every start, as in the explorer. */
    override fun onStart() {
        super.onStart()
        viewModel.displayPcl()
    }

    override fun open(resource: ResourceLight) = viewModel.open(resource)

    /**
     * The popup offers only ids from the files action menu, minus the ones TimelineGrid removes.
     * Any id not matched here, including new menu entries, opens the share dialog.
     */
    override fun onAction(itemId: Int, resource: ResourceLight) = when (itemId) {
        R.id.action_download -> viewModel.downloadFilesWithDownloadManager(setOf(resource))
        R.id.action_rename -> viewModel.openRenameDialog(resource)
        R.id.action_copy -> viewModel.openCopyActivity(listOf(resource))
        R.id.action_move -> viewModel.openMoveActivity(listOf(resource))
        R.id.action_move_to_trash -> viewModel.moveToTrash(listOf(resource))
        else -> viewModel.startShareDialog(resource)
    }

    override fun reload() = viewModel.reloadPhotoTimeline()

    /**
     * TimelineGrid supplies only the last visible position, so the scroll speed is always 0.
     */
    override fun onListScrolled(toPosition: Int) = viewModel.onListScrolled(toPosition, 0)
}
