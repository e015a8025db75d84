package com.meltarix.portal.android.onlinestorage.fragment.sortorder

import androidx.fragment.app.DialogFragment
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import javax.inject.Inject

class SortOrderDialog : DialogFragment() {
    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var accountManager: OnlineStorageAccountManager

    private var listener: SortOrderChangedListener? = null

    interface SortOrderChangedListener {
        fun onSortOrderChanged(sortOrder: SortOrder)
    }

    companion object {
        /** The sort dialog for a folder; its choice is kept per folder. */
        @JvmStatic
        fun createDbBackedSortOrderDialog(resourceId: String, listener: SortOrderChangedListener) =
            SortOrderDialog().apply { this.listener = listener }
    }
}
