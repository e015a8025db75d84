/*
 * Shows a modal dialog with a spinner and a string-resource message taken from its arguments.
 * newInstance must be used to create it, since onCreateDialog reads the message from those
 * arguments.
 */
package com.meltarix.portal.android.mail.compose.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** A dialog that shows a spinner and a message while work runs; it can't be cancelled. */
class ProgressDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set on the fragment, so neither back nor a tap outside dismisses the dialog; only code
        // can close it.
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setMessage(requireArguments().getInt(MESSAGE))
            .setView(ProgressBar(requireContext()))
            .create()
    }

    companion object {
        private const val MESSAGE = "message"

        @JvmStatic
        fun newInstance(@StringRes message: Int) = ProgressDialogFragment().apply {
            arguments = Bundle().apply { putInt(MESSAGE, message) }
        }
    }
}
