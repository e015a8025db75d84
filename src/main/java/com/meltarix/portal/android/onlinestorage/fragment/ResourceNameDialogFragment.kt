/*
 * Asks for a name and posts the checked result on ResourceNameDialogEventBus under the caller's
 * tag. With a resource in the arguments it renames that resource, and with none it creates a
 * folder; the title, prefilled text and success result follow that choice. Only OK posts a result,
 * and cancel closes the dialog without one.
 */
package com.meltarix.portal.android.onlinestorage.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import javax.inject.Inject

class ResourceNameDialogFragment : DialogFragment() {
    @Inject
    lateinit var resourceNameDialogEventBus: ResourceNameDialogEventBus

    /**
     * Null when the arguments hold no resource, which is the create-folder case.
     */
    private val resourceToRename: Resource?
        @Suppress("DEPRECATION") get() = requireArguments().getSerializable(ARG_RESOURCE) as Resource?
    private val busTag: String
        get() = requireArguments().getString(ARG_BUS_TAG)!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        ComponentProvider.getApplicationComponent().inject(this)
        // Prefilled with the current name when renaming, and empty when creating.
        val input = EditText(requireContext()).apply { setText(resourceToRename?.name) }
        return AlertDialog.Builder(requireContext())
            .setTitle(if (resourceToRename == null) R.string.cloud_new_folder else R.string.cloud_rename)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> resourceNameDialogEventBus.post(busTag, result(input.text.toString().trim())) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    /**
     * Checks the trimmed input in this order: empty, longer than 255 characters, then any of the
     * nine forbidden characters. So "   " gives NAME_IS_EMPTY, and a 300-character name containing
     * a slash gives NAME_TOO_LONG. A name that passes all three checks becomes SuccessRenaming
     * with the old resource, or SuccessCreating.
     */
    private fun result(name: String): ResourceNameDialogResult = when {
        name.isEmpty() -> ResourceNameDialogResult.Error(ResourceNameError.NAME_IS_EMPTY)
        name.length > MAX_NAME_LENGTH -> ResourceNameDialogResult.Error(ResourceNameError.NAME_TOO_LONG)
        name.any { it in INVALID_CHARACTERS } -> ResourceNameDialogResult.Error(ResourceNameError.NAME_NOT_VALID)
        else -> resourceToRename?.let { ResourceNameDialogResult.SuccessRenaming(it, name) } ?: ResourceNameDialogResult.SuccessCreating(name)
    }

    companion object {
        private const val MAX_NAME_LENGTH = 255
        private const val INVALID_CHARACTERS = "/\\:*?\"<>|"
        private const val ARG_RESOURCE = "resource"
        private const val ARG_BUS_TAG = "bus_tag"

        @JvmStatic
        fun newRenameInstance(context: Context, resource: Resource, busTag: String) =
            ResourceNameDialogFragment().apply { arguments = Bundle().apply { putSerializable(ARG_RESOURCE, resource); putString(ARG_BUS_TAG, busTag) } }

        @JvmStatic
        fun newCreateFolderInstance(context: Context, busTag: String) =
            ResourceNameDialogFragment().apply { arguments = Bundle().apply { putString(ARG_BUS_TAG, busTag) } }
    }
}
