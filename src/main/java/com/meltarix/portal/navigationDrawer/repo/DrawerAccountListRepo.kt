package com.meltarix.portal.navigationDrawer.repo

import android.content.Context
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.database.providers.clients.FolderProviderClient
import com.meltarix.portal.database.repositories.FolderRepository
import de.web.mobile.android.mail.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** An entry of the drawer's account list; the unified inbox has the id -100. */
data class DrawerAccount(val accountId: Long, val uuid: String?, val name: String, val unreadCount: Int)

/** The drawer's account list: the unified inbox when there are several accounts, then each account. */
class DrawerAccountListRepo(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val preferences: Preferences,
    private val folderProviderClient: FolderProviderClient,
    private val folderRepository: FolderRepository,
    private val context: Context
) {

    /** Each account with the unread count of its inbox. */
    suspend fun getAccounts(): List<DrawerAccount> = withContext(backgroundDispatcher) {
        val accounts = preferences.availableAccounts.map { account ->
            val inboxId = folderProviderClient.getFolderId(FolderTypes.FOLDER_TYPE_INBOX, account.id).toLong()
            DrawerAccount(account.id, account.uuid, account.name, folderProviderClient.getMailFolder(inboxId)?.unreadCount ?: 0)
        }
        if (accounts.size > 1) {
            val unread = folderRepository.getUnreadCountOfFoldersByType(setOf(FolderTypes.FOLDER_TYPE_INBOX))
            listOf(DrawerAccount(-100L, null, context.getString(R.string.drawer_unified_inbox), unread)) + accounts
        } else {
            accounts
        }
    }
}
