package com.meltarix.portal.android.onlinestorage.shares.picker

import androidx.fragment.app.DialogFragment
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import javax.inject.Inject

class SharingPickerDialogFragment : DialogFragment() {
    @Inject
    lateinit var appsListAdapter: SharingPickerAdapter

    @Inject
    lateinit var appsListForBinaryAdapter: SharingPickerAdapter

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var fileHandler: FileHandler

    @Inject
    lateinit var viewModelFactory: SharingPickerViewModelFactory

    @Inject
    lateinit var labelsProvider: ShareLabelsProvider
}
