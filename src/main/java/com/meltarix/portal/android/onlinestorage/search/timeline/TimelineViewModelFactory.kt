/*
 * Builds the search-capable TimelineViewModel, which, unlike the stable-timeline variant, also
 * receives a search event bus and a search spotlight. This factory is not injected itself.
 * TimelineViewModelFactoryWrapper constructs it and chooses which PagedDataSource of TimelineItem
 * it carries. So the paging source behind every view model this factory creates is fixed when the
 * factory is built.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.PagedDataSource
import com.meltarix.portal.android.onlinestorage.search.timeline.searchspotlight.TimelineSearchSpotlight
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper

/**
 * This is a plain constructor with no Inject annotation, so callers must supply every dependency.
 * The data source is typed by the generic paging interface, so any implementation of
 * PagedDataSource of TimelineItem can be passed.
 */
class TimelineViewModelFactory(
    private val resourceRepository: ResourceRepository,
    private val pclProvider: CloudPclProvider,
    private val containerEvents: ContainerEvents,
    private val transferHelper: TransferHelper,
    private val timelineSearchEventBus: TimelineSearchEventBus,
    private val timelineDataSource: PagedDataSource<TimelineItem>,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val userInfoRepository: UserInfoRepository,
    private val timelineSearchSpotlight: TimelineSearchSpotlight,
    private val resourceOpenerDecider: ResourceOpenerDecider
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and always returns a new TimelineViewModel built from the held
     * dependencies. The cast to T is unchecked and erased, so a mismatched request fails only when
     * the caller uses the result.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = TimelineViewModel(
        resourceRepository,
        pclProvider,
        containerEvents,
        transferHelper,
        timelineSearchEventBus,
        timelineDataSource,
        onlineStorageAccountManager,
        userInfoRepository,
        timelineSearchSpotlight,
        resourceOpenerDecider
    ) as T
}
