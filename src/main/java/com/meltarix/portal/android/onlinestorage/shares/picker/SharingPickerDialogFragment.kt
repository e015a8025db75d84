/*
 * onCreate injects the fields, gets the view model tied to this fragment and starts the link
 * request, while the dialog shows a progress bar. Observers turn the link into a plain-text share
 * chooser, or an error into the failure result. Every outcome, including cancelling, ends the host
 * activity through finish.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import javax.inject.Inject

/**
 * Gets the resource's share link, then lets the user pick the app to send it with. The activity
 * ends with RESULT_OK, or with SharingPickerActivity.RESULT_SHARE_FAILED when no link came.
 */
class SharingPickerDialogFragment : DialogFragment() {
    @Inject
    lateinit var appsListAdapter: SharingPickerAdapter

    @Inject
    lateinit var appsListForBinaryAdapter: SharingPickerAdapter

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var fileHandler: FileHandler

    @Inject
    lateinit var viewModelFactory: SharingPickerViewModelFactory

    @Inject
    lateinit var labelsProvider: ShareLabelsProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first, because viewModelFactory is lateinit and the next line reads it.
        ComponentProvider.getApplicationComponent().inject(this)
        // Scoped to this fragment, so the model and its request outlive a configuration change.
        val viewModel = ViewModelProvider(this, viewModelFactory)[SharingPickerViewModel::class.java]
        viewModel.shareLink.observe(this) { link ->
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
            // The chooser is titled with the create-share string, and the app picked from it
            // receives the link as plain text.
            startActivity(Intent.createChooser(send, getString(R.string.cloud_action_create_share)))
            finish(Activity.RESULT_OK)
        }
        viewModel.error.observe(this) { finish(SharingPickerActivity.RESULT_SHARE_FAILED) }
        // Called on every onCreate; the view model ignores repeat calls, so recreation starts no
        // second request.
        viewModel.requestShareLink(requireArguments().getString(SharingPickerActivity.EXTRA_RESOURCE_ID)!!)
    }

    /**
     * The ProgressBar is the only content and the dialog has no buttons, so it ends only through a
     * result or a cancel.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setTitle(R.string.cloud_action_create_share).setView(ProgressBar(requireContext())).create()

    /**
     * Cancelling the dialog, for example with Back, ends the activity as cancelled.
     */
    override fun onCancel(dialog: DialogInterface) {
        finish(Activity.RESULT_CANCELED)
    }

    /**
     * The result is set before finishing so that it is the one delivered.
     */
    private fun finish(resultCode: Int) {
        requireActivity().setResult(resultCode)
        requireActivity().finish()
    }

    companion object {
        @JvmStatic
        fun newInstance(resourceId: String) = SharingPickerDialogFragment().apply {
            arguments = Bundle().apply { putString(SharingPickerActivity.EXTRA_RESOURCE_ID, resourceId) }
        }
    }
}
