package com.meltarix.portal.android.onlinestorage.fragment

import android.app.Dialog
import android.content.ComponentName
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.utils.FileMode
import java.io.File

/** Shows a file's download; when it is done, the file is opened (or returned) as asked. */
class DownloadProgressDialogFragment : DialogFragment() {
    private var name = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setTitle(name).setView(android.widget.ProgressBar(requireContext())).create()

    /** Posted on the EventBus when a download the dialog showed has finished. */
    class DownloadFinishedEvent(val resource: Resource?, val fileMode: FileMode)

    companion object {
        @JvmStatic
        fun newInstance(name: String, fileToDownloadTo: File, resource: Resource, componentName: ComponentName?, fileMode: FileMode) =
            DownloadProgressDialogFragment().apply { this.name = name }
    }
}
