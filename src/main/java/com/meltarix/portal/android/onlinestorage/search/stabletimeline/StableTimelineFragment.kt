package com.meltarix.portal.android.onlinestorage.search.stabletimeline

import androidx.fragment.app.Fragment
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OnlineStoragePclActionExecutor
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timeline.TimelineMonitoring
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import javax.inject.Inject

class StableTimelineFragment : Fragment() {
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
    lateinit var timelineMonitoring: TimelineMonitoring

    @Inject
    lateinit var resourceOpener: ResourceOpener

    @Inject
    lateinit var timelineViewModelFactory: TimelineViewModelFactory
}
