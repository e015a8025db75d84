package com.meltarix.portal.android.onlinestorage.fragment

import androidx.fragment.app.DialogFragment
import javax.inject.Inject

class ConfirmationDialogFragment : DialogFragment() {
    @Inject
    lateinit var confirmationDialogEventBus: ConfirmationDialogEventBus

    /** The user's answer to the confirmation asked under a tag. */
    data class ConfirmationDialogEvent(val confirmed: Boolean)
}
