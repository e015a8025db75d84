/*
 * Pairs an account id with an optional folder id and a folder type.
 */
package com.meltarix.portal.ui.maillist.viewmodel

data class CurrentFolder(val accountId: Long, val folderId: Long?, val folderType: Int)
