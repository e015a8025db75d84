/*
 * A fragment without a view that start() adds by tag. On its first onCreate, it injects its
 * fields, reads the picked URIs from its arguments and derives one file name and one MIME type per
 * URI. It then starts BulkUploadService with the account, the target folder and these three
 * index-aligned lists, and removes itself.
 */
package com.meltarix.portal.android.onlinestorage.fragment

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.transfer.service.BulkUploadService
import com.meltarix.portal.android.onlinestorage.utils.FileImportHelper
import javax.inject.Inject

/** Names and types the picked files, hands them to the upload service and goes away. */
class PrepareFilesToUploadFragment : Fragment() {
    @Inject
    lateinit var fileImportHelper: FileImportHelper

    @Inject
    lateinit var tracker: Tracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
        // A recreated instance returns here, so only the first creation starts the service.
        if (savedInstanceState != null) return
        val arguments = requireArguments()
        @Suppress("DEPRECATION")
        val uris = arguments.getParcelableArrayList<Uri>(EXTRA_URIS)!!
        // The names keep the URIs' order, and the MIME type at index i is looked up from uris[i]
        // and names[i].
        val names = uris.map(fileImportHelper::getFileName)
        BulkUploadService.start(
            requireContext(),
            AccountId(arguments.getString(EXTRA_ACCOUNT_ID)!!),
            arguments.getString(EXTRA_TARGET_FOLDER)!!,
            uris,
            names,
            uris.indices.map { fileImportHelper.getMimeType(uris[it], names[it]) }
        )
        // Allowing state loss lets the removal go through even if the state was already saved.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        private const val TAG = "PrepareFilesToUploadFragment"
        private const val EXTRA_ACCOUNT_ID = "account_id"
        private const val EXTRA_TARGET_FOLDER = "target_folder"
        private const val EXTRA_URIS = "uris"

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
            // The URIs go in as a new ArrayList, the Parcelable list a Bundle takes. The account
            // goes in as its id string and is wrapped again in AccountId when read.
            val fragment = PrepareFilesToUploadFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_ACCOUNT_ID, accountId.id)
                    putString(EXTRA_TARGET_FOLDER, targetFolderResourceId)
                    putParcelableArrayList(EXTRA_URIS, ArrayList(uris))
                }
            }
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss()
        }
    }
}
