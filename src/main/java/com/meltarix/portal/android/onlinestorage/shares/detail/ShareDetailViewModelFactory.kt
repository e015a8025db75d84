/*
 * Hands out ShareDetailViewModel instances to ViewModelProvider, passing on only the shares
 * repository out of its six constructor dependencies.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository
import com.meltarix.portal.android.onlinestorage.tracking.Tracker

class ShareDetailViewModelFactory(private val tracker: Tracker, private val shareUrlConstructor: ShareUrlConstructor, private val sharesRepository: SharesRepository, private val shareExpirityDecider: ShareExpirityDecider, private val confirmationDialogEventBus: ConfirmationDialogEventBus, private val appSettingsPreferences: AppSettingsPreferences) : ViewModelProvider.Factory {
    /**
     * create ignores modelClass; the unchecked cast lets the ShareDetailViewModel stand for any T,
     * so a request for another class fails with ClassCastException where the caller uses the
     * result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ShareDetailViewModel(sharesRepository) as T
}
