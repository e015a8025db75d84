/*
 * Holds one folder's listing data; only sortingPath is a var and can be reassigned.
 */
package com.meltarix.portal.ui.foldermanagement

data class MailFolder(
    val id: Long,
    val name: String,
    val parentFolderId: Long,
    val type: Int,
    val depth: Int,
    var sortingPath: String,
    val isSynced: Boolean,
    val expireDays: Int,
    val subfolderCount: Int
)
