/*
 * Shows a delete-account confirmation built from the uuid and the name that newInstance puts into
 * the arguments, which survive the fragment's recreation. A yes goes to the hosting activity
 * through the listener interface.
 */
package com.meltarix.portal.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import de.web.mobile.android.mail.R

/** Asks whether the account is to be deleted; a yes goes to the activity, its listener. */
class ConfirmDeleteAccountDialogFragment : DialogFragment() {

    fun interface AccountDeletionConfirmationListener {
        fun onAccountDeletionConfirmed(accountUuid: String)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws when the fragment was not made by newInstance or otherwise given arguments.
        val arguments = requireArguments()
        // The activity must implement AccountDeletionConfirmationListener, or OK throws a
        // ClassCastException; cancel only closes the dialog.
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.account_settings_delete_account)
            .setMessage(getString(R.string.account_settings_delete_account_message, arguments.getString(NAME)))
            .setPositiveButton(android.R.string.ok) { _, _ ->
                (requireActivity() as AccountDeletionConfirmationListener).onAccountDeletionConfirmed(arguments.getString(UUID)!!)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        private const val UUID = "uuid"
        private const val NAME = "name"

        @JvmStatic
        fun newInstance(accountUuid: String, accountName: String) = ConfirmDeleteAccountDialogFragment().apply {
            arguments = Bundle().apply {
                putString(UUID, accountUuid)
                putString(NAME, accountName)
            }
        }
    }
}
