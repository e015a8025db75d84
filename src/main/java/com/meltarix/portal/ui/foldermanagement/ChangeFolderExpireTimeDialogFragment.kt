/*
 * Shows a bottom sheet where the user picks how many days mails in a folder are kept before they
 * expire, and reports the choice back to the host. newInstance puts the folder id, name and
 * current day count into the fragment arguments. onAttach finds the receiving callback and builds
 * the fixed list of options with localized labels. onCreateView then renders a Compose view with
 * the stored value preselected; a tap passes the days and folder id to the callback and dismisses
 * the sheet. onAttach must run before onCreateView, because both the callback and the list are set
 * there.
 */
package com.meltarix.portal.ui.foldermanagement

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.composethemeadapter.MdcTheme
import com.meltarix.portal.ui.foldermanagement.view.DeleteMailsAfterView
import de.web.mobile.android.mail.R

class ChangeFolderExpireTimeDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set in onAttach, so it is only valid once the fragment is attached.
     */
    private lateinit var expireTimeSelectedCallback: ExpireTimeSelected
    /**
     * Stays empty until onAttach fills it, and getDayIndex searches this list.
     */
    private var expireDaysList = emptyList<ExpireTimeObject>()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A parent fragment is checked before the activity, so a hosting fragment wins when both
        // implement the interface.
        expireTimeSelectedCallback = when {
            parentFragment is ExpireTimeSelected -> {
                parentFragment as ExpireTimeSelected
            }
            activity is ExpireTimeSelected -> {
                activity as ExpireTimeSelected
            }
            else -> {
                // Failing here stops the attach, so the sheet never opens without a receiver for
                // the result.
                throw IllegalArgumentException(
                    "Parent of $this has to implement ExpireTimeSelected interface",
                )
            }
        }

        // Zero days means the folder never expires; 92, 184 and 365 days are labelled as 3, 6 and
        // 12 months.
        expireDaysList = listOf(
            ExpireTimeObject(0, getString(R.string.folder_management_expires_days_item_never)),
            ExpireTimeObject(1, getString(R.string.folder_management_expires_days_item_day)),
            ExpireTimeObject(3, getString(R.string.folder_management_expires_days_item_days, "3")),
            ExpireTimeObject(7, getString(R.string.folder_management_expires_days_item_days, "7")),
            ExpireTimeObject(14, getString(R.string.folder_management_expires_days_item_days, "14")),
            ExpireTimeObject(21, getString(R.string.folder_management_expires_days_item_days, "21")),
            ExpireTimeObject(30, getString(R.string.folder_management_expires_days_item_days, "30")),
            ExpireTimeObject(92, getString(R.string.folder_management_expires_days_item_month, "3")),
            ExpireTimeObject(184, getString(R.string.folder_management_expires_days_item_month, "6")),
            ExpireTimeObject(365, getString(R.string.folder_management_expires_days_item_month, "12")),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        val composeView = ComposeView(requireContext())

        composeView.setContent {
            MdcTheme {
                // A missing folder name shows as an empty string. A stored value of 7 preselects
                // index 3, while a value not in the list, such as 5, falls back to the zero-day
                // entry at index 0.
                DeleteMailsAfterView(
                    folderName = arguments?.getString(FOLDER_NAME_ARGUMENT_KEY).orEmpty(),
                    expireTimeObjects = expireDaysList,
                    previouslySelectedExpireTimeIndex = getDayIndex(requireArguments().getInt(CURRENT_EXPIRE_DAYS_ARGUMENT_KEY)),
                    onDaySelected = { day ->
                        expireTimeSelectedCallback.selectedExpireTimeForFolder(
                            day,
                            requireArguments().getLong(FOLDER_ID_ARGUMENT_KEY),
                        )
                        dismiss()
                    },
                )
            }
        }

        // Open the sheet fully expanded once the dialog is shown
        dialog?.setOnShowListener { dialog: DialogInterface ->
            expandBottomSheet(composeView, dialog)
        }
        return composeView
    }

    private fun expandBottomSheet(composeView: ComposeView, dialog: DialogInterface) {
        // The sheet behavior belongs to the ComposeView's parent, which only exists after the
        // dialog is shown. skipCollapsed makes a downward drag hide the sheet instead of stopping
        // at the collapsed height.
        BottomSheetBehavior.from(composeView.parent as View).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
    }

    /**
     * Returns the position of the option whose day count equals the argument, or the default index
     * when nothing matches.
     */
    private fun getDayIndex(argumentDay: Int): Int {
        return expireDaysList.indexOfFirst { it.days == argumentDay }
            .takeIf { it != -1 }
            ?: getDefaultIndex()
    }

    // Falls back to the "never" entry, or the first entry if there is none
    private fun getDefaultIndex(): Int {
        return expireDaysList.indexOfFirst { it.days == 0 }
            .takeIf { it != -1 }
            ?: 0
    }

    companion object {
        const val TAG: String = "ChangeFolderExpireTimeDialogFragment"
        private const val FOLDER_NAME_ARGUMENT_KEY = "folder_name"
        private const val CURRENT_EXPIRE_DAYS_ARGUMENT_KEY = "current_expire_days"
        private const val FOLDER_ID_ARGUMENT_KEY = "folder_id"

        /**
         * JvmStatic lets Java callers call newInstance on the class itself.
         */
        @JvmStatic
        fun newInstance(
            folderId: Long,
            folderName: String,
            expireDays: Int,
        ): ChangeFolderExpireTimeDialogFragment {
            return ChangeFolderExpireTimeDialogFragment().apply {
                // The values go into the arguments Bundle so they outlive recreation of the
                // fragment, where constructor parameters would not.
                arguments = Bundle().apply {
                    putLong(FOLDER_ID_ARGUMENT_KEY, folderId)
                    putInt(CURRENT_EXPIRE_DAYS_ARGUMENT_KEY, expireDays)
                    putString(FOLDER_NAME_ARGUMENT_KEY, folderName)
                }
            }
        }
    }
}
