/*
 * Builds the explorer screen's view model from the dependencies handed to this factory's
 * constructor.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceListPclHelper
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator

import dagger.Reusable

/**
 * Holds the twelve collaborators passed to each ExplorerViewModel it creates. Dagger's Reusable
 * scope lets one factory instance be shared instead of building a new one for every injection.
 */
@Reusable
class ExplorerViewModelFactory(
    private val explorerRepository: ExplorerRepository,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val containerEvents: ContainerEvents,
    private val devicePerformanceIndicator: DevicePerformanceIndicator,
    private val folderContentStateMachine: FolderContentStateMachine,
    private val resourceRepository: ResourceRepository,
    private val transferHelper: TransferHelper,
    private val androidPermissions: AndroidPermissions,
    private val tracker: Tracker,
    private val context: Context,
    private val resourceOpenerDecider: ResourceOpenerDecider,
    private val pclProviderHelper: ResourceListPclHelper
) : ViewModelProvider.Factory {

    /**
     * modelClass is never consulted: every call builds a new ExplorerViewModel from the same held
     * instances and casts it to T. The argument order differs from the field order, with
     * devicePerformanceIndicator passed ahead of containerEvents, so match the ExplorerViewModel
     * constructor when adding or moving parameters.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ExplorerViewModel(
        explorerRepository,
        onlineStorageAccountManager,
        devicePerformanceIndicator,
        containerEvents,
        folderContentStateMachine,
        resourceRepository,
        transferHelper,
        androidPermissions,
        tracker,
        context,
        resourceOpenerDecider,
        pclProviderHelper
    ) as T
}
