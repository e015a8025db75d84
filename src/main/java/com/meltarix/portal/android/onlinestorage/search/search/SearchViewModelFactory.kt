/*
 * Supplies ViewModelProvider with a SearchViewModel built from the five collaborators given to
 * this factory's constructor. SearchFragment_MembersInjector delivers the factory to the search
 * fragment.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.search.SearchRepository
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper

/** Builds the search screen's view model. */
class SearchViewModelFactory(private val searchRepository: SearchRepository, private val resourceRepository: ResourceRepository, private val containerEvents: ContainerEvents, private val transferHelper: TransferHelper, private val resourceOpenerDecider: ResourceOpenerDecider) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored and every call builds a new SearchViewModel, so callers must ask for
     * that class. ViewModelProvider then keeps the instance for its owner, so create runs only
     * when none exists yet.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SearchViewModel(searchRepository, resourceRepository, containerEvents, transferHelper, resourceOpenerDecider) as T
}
