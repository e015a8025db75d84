package com.meltarix.portal.ui.foldermanagement.data

/** What the folder management offers for a folder, by its type. */
enum class FolderManagementAction {
    HAS_OVERFLOW_MENU, CAN_HAVE_SUB_FOLDERS, CHANGE_EXPIRE_DAYS, CHANGE_SYNC, DELETE, RENAME
}

/** A folder in the folder management list. */
data class FolderManagementFolderItem(
    val id: Long,
    val name: String,
    val type: Int,
    val isSyncEnabled: Boolean,
    val parentFolderId: Long,
    val iconRes: Int,
    val expireDays: Int,
    val availableActions: List<FolderManagementAction>,
    val subFoldersCount: Int
)

/** The top level: a new folder there has no parent. */
val ROOT_FOLDER = FolderManagementFolderItem(-1L, "", -100, true, -1L, 0, 0, emptyList(), 0)
