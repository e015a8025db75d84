package com.meltarix.portal.android.onlinestorage.fragment

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/** What the name dialog gave: a new name for a resource or a folder, or an error. */
abstract class ResourceNameDialogResult {
    data class SuccessRenaming(val resourceToRename: Resource, val newName: String) : ResourceNameDialogResult()

    data class SuccessCreating(val newName: String) : ResourceNameDialogResult()

    data class Error(val error: ResourceNameError) : ResourceNameDialogResult()
}
