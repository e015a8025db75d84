/*
 * Carries what the UI needs to open one mail folder for an account.
 */
package com.meltarix.portal.ui.main

data class FolderToOpen(
        val accountId: Long,
        val folderId: Long?,
        val folderType: Int,
        val hasSpecialFragment: Boolean)
