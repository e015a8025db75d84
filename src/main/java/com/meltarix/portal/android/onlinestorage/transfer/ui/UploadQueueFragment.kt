/*
 * Fragment that declares six field-injected dependencies and no behaviour of its own.
 * UploadQueueFragment_MembersInjector sets them together, and until then reading any of them
 * throws UninitializedPropertyAccessException.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui

import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer
import javax.inject.Inject

class UploadQueueFragment : Fragment() {
    @Inject
    lateinit var transferQueueHelper: TransferQueueHelper

    /**
     * This field holds an OnlineStorageAccountManager, the same type other classes here call
     * onlineStorageAccountManager. The injector's setter, injectAccountManager, follows this field
     * name.
     */
    @Inject
    lateinit var accountManager: OnlineStorageAccountManager

    @Inject
    lateinit var autoUploadManager: AutoUploadManager

    @Inject
    lateinit var upsellingPerformer: UpsellingPerformer

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var upsellingLabelBuilder: UpsellingLabelBuilder
}
