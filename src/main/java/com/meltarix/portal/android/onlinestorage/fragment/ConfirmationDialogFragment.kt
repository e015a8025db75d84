/*
 * Shows a message from its arguments and posts a ConfirmationDialogEvent on
 * ConfirmationDialogEventBus, true for OK and false for cancel. It posts under the tag stored by
 * newInstance, and the asking screen gets the answer by subscribing to that tag.
 */
package com.meltarix.portal.android.onlinestorage.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import javax.inject.Inject

/** Asks the user to confirm; the answer goes to the bus under the tag the asking screen listens to. */
class ConfirmationDialogFragment : DialogFragment() {
    @Inject
    lateinit var confirmationDialogEventBus: ConfirmationDialogEventBus

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        ComponentProvider.getApplicationComponent().inject(this)
        // The tag is read when the dialog is built, so a missing tag throws then rather than on a
        // tap.
        val busTag = requireArguments().getString(ARG_BUS_TAG)!!
        return AlertDialog.Builder(requireContext())
            .setMessage(requireArguments().getInt(ARG_MESSAGE))
            .setPositiveButton(android.R.string.ok) { _, _ -> confirmationDialogEventBus.post(busTag, ConfirmationDialogEvent(true)) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> confirmationDialogEventBus.post(busTag, ConfirmationDialogEvent(false)) }
            .create()
    }

    /** The user's answer to the confirmation asked under a tag. */
    data class ConfirmationDialogEvent(val confirmed: Boolean)

    companion object {
        private const val ARG_BUS_TAG = "bus_tag"
        private const val ARG_MESSAGE = "message"

        /**
         * Keeping the tag and message in the arguments lets a recreated dialog show the same text
         * and post under the same tag.
         */
        @JvmStatic
        fun newInstance(busTag: String, @StringRes message: Int) = ConfirmationDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_BUS_TAG, busTag)
                putInt(ARG_MESSAGE, message)
            }
        }
    }
}
