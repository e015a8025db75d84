/*
 * Lets the AndroidX ViewModelProvider build an ExternalShareViewModel, which needs constructor
 * arguments that the default factory cannot supply. The nine collaborators are handed in once,
 * when the factory is built. They are then passed, in the same order, into every view model it
 * creates.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus
import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepository
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper

class ExternalShareViewModelFactory(private val externalShareNetworkRequest: ExternalShareNetworkRequest, private val transferHelper: TransferHelper, private val externalShareContextProvider: ExternalShareContextProvider, private val resourceListSorter: ResourceListSorter, private val externalShareAlteredEventBus: ExternalShareAlteredEventBus, private val resourceNameDialogEventBus: ResourceNameDialogEventBus, private val confirmationDialogEventBus: ConfirmationDialogEventBus, private val connectedSharesRepository: ConnectedSharesRepository, private val resourceOpenerDecider: ResourceOpenerDecider) : ViewModelProvider.Factory {
    /**
     * Builds an ExternalShareViewModel whatever modelClass asks for. Because the cast is
     * unchecked, a request for any other class fails with a ClassCastException where the caller
     * uses the result, so this factory must only be asked for ExternalShareViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ExternalShareViewModel(
        externalShareNetworkRequest, transferHelper, externalShareContextProvider, resourceListSorter, externalShareAlteredEventBus,
        resourceNameDialogEventBus, confirmationDialogEventBus, connectedSharesRepository, resourceOpenerDecider
    ) as T
}
