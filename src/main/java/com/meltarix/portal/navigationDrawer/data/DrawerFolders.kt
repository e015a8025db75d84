package com.meltarix.portal.navigationDrawer.data

/** A smart-inbox category folder of an account, as the drawer lists it. */
data class DrawerFolder(val nativeFolderId: Long, val type: Int)

/**
 * A normal folder as the drawer lists it. folderName is set only in the unified inbox's list: the
 * account's name under which the folder stands there.
 */
data class DrawerNonVirtualFolder(
    val accountUuid: String,
    val folderId: Long,
    val folderType: Int,
    val color: Int,
    val name: String,
    val displayName: String,
    val isVisible: Boolean,
    val isVisibleFromStart: Boolean,
    val folderName: String?
)

/** A row of the drawer's folder list. */
data class NavigationDrawerNonVirtualFolderRepresentation(
    val accountUuid: String,
    val folderId: Long,
    val isSelected: Boolean,
    val folderType: Int,
    val color: Int,
    val folderName: String,
    val displayedName: String,
    val isVisible: Boolean,
    val isVisibleFromStart: Boolean,
    val isUnifiedFolder: Boolean
)

/** A row of the drawer's smart-inbox category list. */
data class NavigationDrawerVirtualFolderRepresentation(
    val folderId: Long,
    val isSelected: Boolean,
    val folderType: Int
)
