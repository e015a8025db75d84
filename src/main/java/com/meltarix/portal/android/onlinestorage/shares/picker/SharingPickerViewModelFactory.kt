/*
 * ViewModelProvider calls create only when its store holds no model for the key yet. Each such
 * call builds a SharingPickerViewModel over the held SharesRepository.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository

class SharingPickerViewModelFactory(private val shareUrlConstructor: ShareUrlConstructor, private val sharesRepository: SharesRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SharingPickerViewModel(sharesRepository) as T
}
