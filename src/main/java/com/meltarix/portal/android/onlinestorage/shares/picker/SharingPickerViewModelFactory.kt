package com.meltarix.portal.android.onlinestorage.shares.picker

import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository

class SharingPickerViewModelFactory(private val shareUrlConstructor: ShareUrlConstructor, private val sharesRepository: SharesRepository)
