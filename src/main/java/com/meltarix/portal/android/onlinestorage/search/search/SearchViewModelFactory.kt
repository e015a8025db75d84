package com.meltarix.portal.android.onlinestorage.search.search

import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.search.SearchRepository
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper

class SearchViewModelFactory(private val searchRepository: SearchRepository, private val resourceRepository: ResourceRepository, private val containerEvents: ContainerEvents, private val transferHelper: TransferHelper, private val resourceOpenerDecider: ResourceOpenerDecider)
