package com.meltarix.portal.android.onlinestorage.fragment

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.utils.FileImportHelper
import javax.inject.Inject

class PrepareFilesToUploadFragment : Fragment() {
    @Inject
    lateinit var fileImportHelper: FileImportHelper

    @Inject
    lateinit var tracker: Tracker

    companion object {
        /** Prepares the picked files for upload into the target folder of the account. */
        @JvmStatic
        fun start(
            fragmentManager: FragmentManager,
            accountId: AccountId,
            targetFolderResourceId: String,
            uris: List<Uri>,
            isExternalShare: Boolean,
            isSharedFolder: Boolean
        ) {
            fragmentManager.beginTransaction().add(PrepareFilesToUploadFragment(), TAG).commitAllowingStateLoss()
        }

        private const val TAG = "PrepareFilesToUploadFragment"
    }
}
