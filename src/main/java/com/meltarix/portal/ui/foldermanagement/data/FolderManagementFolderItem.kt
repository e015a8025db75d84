package com.meltarix.portal.ui.foldermanagement.data

/** A folder in the folder management list. */
data class FolderManagementFolderItem(val id: Long)
