package com.meltarix.portal.ui.folder

/** Told when the user chooses a folder, e.g. in the navigation drawer. */
interface FolderSelectedListener {
    fun onFolderSelected(accountId: Long, newFolderId: Long, folderType: Int)
}
