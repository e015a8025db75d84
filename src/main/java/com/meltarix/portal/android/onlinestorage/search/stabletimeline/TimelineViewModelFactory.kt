/*
 * Supplies the stable-timeline TimelineViewModel to the Android ViewModelProvider. It hands the
 * view model the repositories, the paging data source, and the transfer and account helpers that
 * Dagger injects into this factory. Each create call builds a fresh view model from the same held
 * instances, so all view models made by one factory share them.
 */
package com.meltarix.portal.android.onlinestorage.search.stabletimeline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.search.stabletimeline.pagedlist.TimelineDataSource
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import dagger.Reusable
import javax.inject.Inject

/**
 * Dagger's Reusable scope lets the component cache this factory and hand it out again, but it does
 * not promise a single instance.
 */
@Reusable
class TimelineViewModelFactory @Inject constructor(
    private val resourceRepository: ResourceRepository,
    private val pclProvider: CloudPclProvider,
    private val containerEvents: ContainerEvents,
    private val transferHelper: TransferHelper,
    private val timelineDataSource: TimelineDataSource,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val userInfoRepository: UserInfoRepository,
    private val resourceOpenerDecider: ResourceOpenerDecider
) : ViewModelProvider.Factory {

    /**
     * modelClass is never read. The cast to T is unchecked and erased at runtime, so asking for an
     * unrelated class fails with ClassCastException only where the caller uses the result.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = TimelineViewModel(
        resourceRepository,
        pclProvider,
        containerEvents,
        transferHelper,
        timelineDataSource,
        onlineStorageAccountManager,
        userInfoRepository,
        resourceOpenerDecider
    ) as T
}
