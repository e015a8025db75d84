package com.meltarix.portal.ui.maillist.view

import com.meltarix.portal.database.repositories.FolderRepository

/** The category navigation of the mail list: a category shows "new" while it has unread mails. */
class CategoryNavigationHelper(private val folderRepository: FolderRepository) {
    fun getNewLabelVisibility(folderId: Long): Boolean = (folderRepository.getMailFolder(folderId)?.unreadCount ?: 0) > 0
}
