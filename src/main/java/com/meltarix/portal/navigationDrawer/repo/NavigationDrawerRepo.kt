/*
 * Turns the folder repository's folder flows into the drawer's lists: the category folders of one
 * account, the other folders of one account, and the inboxes of every available account merged. A
 * list is emitted again whenever the repository's flow for it emits. Accounts are looked up in
 * Preferences once, when a flow is built, so an account added later appears only in a flow
 * requested after that.
 */
package com.meltarix.portal.navigationDrawer.repo

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.navigationDrawer.data.DrawerFolder
import com.meltarix.portal.navigationDrawer.data.DrawerNonVirtualFolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/** The drawer's folder lists (names as the folder sync stored them), read again whenever the folder table changes. */
class NavigationDrawerRepo(
    private val folderRepository: FolderRepository,
    private val preferences: Preferences
) {

    /** The account's category folders, in the categories' fixed order. */
    fun observeSmartInboxFoldersFlow(accountUuid: String): Flow<Iterable<DrawerFolder>> =
        folderRepository.getFoldersFlow(accountUuid, FolderTypes.getSmartInboxFolderTypes()).map { folders ->
            FolderTypes.SMART_INBOX_FOLDERS.mapNotNull { type -> folders.firstOrNull { it.type == type } }
                .map { DrawerFolder(it.id, it.type) }
        }

    /** The account's folders without the categories, in their sorting order. */
    fun observeNonSmartInboxFoldersFlow(accountUuid: String): Flow<List<DrawerNonVirtualFolder>> {
        // An unknown uuid gives a flow of one empty list rather than an error, so the drawer shows
        // no folders for it.
        val account = preferences.getAccount(accountUuid) ?: return flowOf(emptyList())
        return observe(account, FolderTypes.getNonSmartInboxFolderTypes(), false)
    }

    /** The inboxes of all accounts, each under its account's name. */
    fun observeUnifiedInboxFoldersFlow(): Flow<Iterable<DrawerNonVirtualFolder>> {
        val accounts = preferences.availableAccounts
        // With no accounts there is nothing to combine, so the empty list is returned directly.
        if (accounts.isEmpty()) {
            return flowOf(emptyList())
        }
        // combine emits once every account's flow has emitted, then again on each change in any of
        // them; the lists are joined in the order of availableAccounts.
        return combine(accounts.map { observe(it, FolderTypes.UNIFIED_INBOX_FOLDERS.toSet(), true) }) { lists ->
            lists.flatMap { it }
        }
    }

    /**
     * Color is always 0 and displayName repeats name; isVisibleFromStart marks top-level folders
     * only, and folderName carries the account name only when unified is true.
     */
    private fun observe(account: Account, types: Set<Int>, unified: Boolean): Flow<List<DrawerNonVirtualFolder>> =
        folderRepository.getFoldersFlow(account.uuid, types).map { folders ->
            folders.sortedBy { it.sortingPath }.map {
                DrawerNonVirtualFolder(
                    accountUuid = account.uuid,
                    folderId = it.id,
                    folderType = it.type,
                    color = 0,
                    name = it.name,
                    displayName = it.name,
                    isVisible = true,
                    isVisibleFromStart = it.parentFolderId == FolderTypes.PARENT_FOLDER_ID_NONE,
                    folderName = if (unified) account.name else null
                )
            }
        }
}
