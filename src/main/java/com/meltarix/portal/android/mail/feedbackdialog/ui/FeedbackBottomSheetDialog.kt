package com.meltarix.portal.android.mail.feedbackdialog.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meltarix.portal.android.mail.feedbackdialog.domain.FeedbackDialogConfig

/** The feedback prompt: shows the configured title and subtitle. */
class FeedbackBottomSheetDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val config = BundleCompat.getParcelable(requireArguments(), CONFIG, FeedbackDialogConfig::class.java)
        return TextView(requireContext()).apply {
            text = config?.let { "${it.title}\n${it.subtitle}" }
            setPadding(PADDING, PADDING, PADDING, PADDING)
        }
    }

    companion object {
        private const val CONFIG = "feedback_dialog_ui_config"
        private const val PADDING = 48

        @JvmStatic
        fun showDialog(bundle: Bundle, fragmentManager: FragmentManager) {
            FeedbackBottomSheetDialog().apply { arguments = bundle }.show(fragmentManager, "feedback_dialog")
        }
    }
}
