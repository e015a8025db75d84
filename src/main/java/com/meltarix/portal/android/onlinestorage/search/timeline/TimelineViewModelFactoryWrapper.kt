/*
 * Lets injection code obtain a TimelineViewModelFactory for a given TimelineType without knowing
 * which data source backs it. Dagger injects both the in-memory and the persisted timeline data
 * sources along with the shared dependencies. getViewModelFactory picks one of the two sources by
 * type and forwards everything else unchanged. Because the wrapper keeps the same instances, all
 * factories it returns share them.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineMemoryDataSource
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelinePersistedDataSource
import com.meltarix.portal.android.onlinestorage.search.timeline.searchspotlight.TimelineSearchSpotlight
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import dagger.Reusable
import javax.inject.Inject

/**
 * Reusable allows Dagger to cache this wrapper, which holds both data sources even though each
 * factory it builds uses only one of them.
 */
@Reusable
class TimelineViewModelFactoryWrapper @Inject constructor(
    private val resourceRepository: ResourceRepository,
    private val pclProvider: CloudPclProvider,
    private val containerEvents: ContainerEvents,
    private val transferHelper: TransferHelper,
    private val timelineSearchEventBus: TimelineSearchEventBus,
    private val timelinePersistedDataSource: TimelinePersistedDataSource,
    private val timelineMemoryDataSource: TimelineMemoryDataSource,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val userInfoRepository: UserInfoRepository,
    private val timelineSearchSpotlight: TimelineSearchSpotlight,
    private val resourceOpenerDecider: ResourceOpenerDecider
) {

    /**
     * Returns a new factory on every call, so callers that need one factory per screen must keep
     * the result themselves.
     */
    fun getViewModelFactory(type: TimelineType): TimelineViewModelFactory {
        return TimelineViewModelFactory(
            resourceRepository,
            pclProvider,
            containerEvents,
            transferHelper,
            timelineSearchEventBus,
            if (type == TimelineType.TIMELINE_SEARCH) {
                // TimelineType.TIMELINE_SEARCH is the only value that selects the memory-backed
                // source.
                timelineMemoryDataSource
            } else {
                // The else branch covers every TimelineType other than TIMELINE_SEARCH, so any
                // newly added type gets the persisted source by default.
                timelinePersistedDataSource
            },
            onlineStorageAccountManager,
            userInfoRepository,
            timelineSearchSpotlight,
            resourceOpenerDecider
        )
    }

}
