/*
 * Shows a bottom sheet built in code from a FeedbackDialogConfig found in its arguments: a title
 * and subtitle, a text field, a warning and two buttons. The send button joins the typed words
 * with the application component's feedback text and offers them, through a chooser, to a mail
 * app, addressed to the feedback address with a subject built from the config's feature and
 * placement. Either button closes the sheet.
 */
package com.meltarix.portal.android.mail.feedbackdialog.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meltarix.portal.android.mail.feedbackdialog.domain.FeedbackDialogConfig
import com.meltarix.portal.injection.ComponentProvider
import de.web.mobile.android.mail.R

/**
 * The feedback prompt: the configured title and subtitle, a field for the user's words and two
 * buttons. Sending hands a feedback mail, the words followed by the app's diagnostic text, to a
 * mail app.
 */
class FeedbackBottomSheetDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The arguments must hold the config under CONFIG; without it the !! throws when the view
        // is created.
        val config = BundleCompat.getParcelable(requireArguments(), CONFIG, FeedbackDialogConfig::class.java)!!
        val context = requireContext()
        // Kept outside the layout block so the send button can read its text at tap time.
        val feedback = EditText(context).apply { id = R.id.feedbackDialogText; hint = config.textfieldLabel }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // setPadding takes pixels, so 48 is 48 px on every screen density.
            setPadding(PADDING, PADDING, PADDING, PADDING)
            addView(TextView(context).apply { text = "${config.title}\n${config.subtitle}" })
            addView(feedback)
            addView(TextView(context).apply { text = config.warningText })
            addView(Button(context).apply {
                id = R.id.feedbackDialogSend
                text = config.buttonPositiveText
                // The text is read when the button is tapped, not when the view is built.
                setOnClickListener { sendFeedback(config, feedback.text.toString()) }
            })
            addView(Button(context).apply { text = config.buttonNegativeText; setOnClickListener { dismiss() } })
        }
    }

    private fun sendFeedback(config: FeedbackDialogConfig, words: String) {
        // Joined with no separator: "Great app" and a feedback text of "\nVersion ..." give "Great
        // app\nVersion ...", so any spacing has to come from the feedback text itself.
        val text = words + ComponentProvider.getApplicationComponent().feedbackBuilder.getFeedbackText()
        // ACTION_SENDTO with a bare mailto: URI limits the targets to apps that handle mail.
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.feedback_mail_address)))
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_mail_subject, config.feature, config.placement))
            .putExtra(Intent.EXTRA_TEXT, text)
        // The chooser is titled with the dialog's own title; the sheet closes right after handing
        // the mail over.
        startActivity(Intent.createChooser(mail, config.title))
        dismiss()
    }

    companion object {
        private const val CONFIG = "feedback_dialog_ui_config"
        private const val PADDING = 48

        @JvmStatic
        fun showDialog(bundle: Bundle, fragmentManager: FragmentManager) {
            // The bundle becomes the fragment's arguments, so it must carry the config under
            // CONFIG; the tag lets the fragment manager find the sheet again.
            FeedbackBottomSheetDialog().apply { arguments = bundle }.show(fragmentManager, "feedback_dialog")
        }
    }
}
