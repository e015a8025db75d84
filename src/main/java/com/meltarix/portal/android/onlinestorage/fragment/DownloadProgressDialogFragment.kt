/*
 * Shows a titled progress dialog while a file downloads and watches for the end in two ways.
 * onStart checks whether the target file already exists, and an EventBus subscriber waits for
 * DownloadEnded events that name the same file. Whichever comes first settles the result once,
 * through onDownloadEnded, which then posts a DownloadFinishedEvent or shows an error toast and
 * closes the dialog. The target path, title, resource and file mode all come from the arguments
 * that newInstance stores.
 */
package com.meltarix.portal.android.onlinestorage.fragment

import android.app.Dialog
import android.content.ComponentName
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.service.DownloadService
import com.meltarix.portal.android.onlinestorage.utils.FileMode
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shows a file's download. When it is done, DownloadFinishedEvent tells that the file can be
 * opened (or returned) as asked; a failed download is reported and nothing opens.
 */
class DownloadProgressDialogFragment : DialogFragment() {
    /**
     * Rebuilt from the stored path on each read. File equality compares paths, so an event must
     * name the file by the same path to match.
     */
    private val target get() = File(requireArguments().getString(EXTRA_FILE)!!)
    /**
     * Set by the first end report, so a second one is ignored when both onStart and the subscriber
     * fire.
     */
    private var ended = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life, not only while it is shown, and unregistered
        // in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setTitle(requireArguments().getString(EXTRA_NAME))
            .setView(ProgressBar(requireContext())).create()

    /** A download that ended before the dialog showed has left its file. */
    override fun onStart() {
        super.onStart()
        // Any existing regular file at the target counts as a successful download.
        if (target.isFile) onDownloadEnded(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadService.DownloadEnded) {
        if (event.file == target) onDownloadEnded(event.successful)
    }

    private fun onDownloadEnded(successful: Boolean) {
        if (ended) return
        ended = true
        if (successful) {
            val arguments = requireArguments()
            @Suppress("DEPRECATION")
            EventBus.getDefault().post(
                DownloadFinishedEvent(arguments.getSerializable(EXTRA_RESOURCE) as Resource, arguments.getSerializable(EXTRA_FILE_MODE) as FileMode)
            )
        } else {
            Toast.makeText(requireContext(), R.string.cloud_error_can_not_download, Toast.LENGTH_LONG).show()
        }
        // The end can arrive after the state was saved, where a plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** Posted on the EventBus when a download the dialog showed has finished. */
    class DownloadFinishedEvent(val resource: Resource?, val fileMode: FileMode)

    companion object {
        private const val EXTRA_NAME = "name"
        private const val EXTRA_FILE = "file"
        private const val EXTRA_RESOURCE = "resource"
        private const val EXTRA_FILE_MODE = "file_mode"

        @JvmStatic
        fun newInstance(name: String, fileToDownloadTo: File, resource: Resource, componentName: ComponentName?, fileMode: FileMode) =
            DownloadProgressDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_NAME, name)
                    putString(EXTRA_FILE, fileToDownloadTo.path)
                    putSerializable(EXTRA_RESOURCE, resource)
                    putSerializable(EXTRA_FILE_MODE, fileMode)
                }
            }
    }
}
