/*
 * Fragment holding two field-injected dependencies and no behaviour of its own.
 * DownloadQueueFragment_MembersInjector must set both before either is read.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui

import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import javax.inject.Inject

class DownloadQueueFragment : Fragment() {
    @Inject
    lateinit var transferQueueHelper: TransferQueueHelper

    @Inject
    lateinit var tracker: Tracker
}
