package com.meltarix.portal.core.restmail.sync.virtualfolder

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor
import com.meltarix.portal.core.restmail.sync.BaseVirtualFolderSync
import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.util.DefaultHashMap
import timber.log.Timber

/** Unread and total mails of a virtual folder. */
class VirtualFolderCounts(val unreadCount: Int, val messageCount: Int)

/**
 * The counts of the virtual folders: from the server, by their syncs' searches, and the changes a
 * move of mails between two folders makes to them.
 */
class VirtualFolderCountHelper(
    private val virtualFolderSyncs: Map<String, BaseVirtualFolderSync>,
    private val searchRequestExecutor: SearchRequestExecutor,
    private val folderRepository: FolderRepository,
    private val mailRepository: MailRepository
) {

    /** Keyed like MailSyncer's syncs; a folder whose search fails counts 0. */
    fun getVirtualFolderCounts(account: Account): DefaultHashMap<String, VirtualFolderCounts> {
        val counts = DefaultHashMap<String, VirtualFolderCounts>(VirtualFolderCounts(0, 0))
        for ((key, sync) in virtualFolderSyncs) {
            val query = sync.generateJsonBody(0, 0, account.id) ?: continue
            try {
                val total = searchRequestExecutor.count(account.uuid, query)
                val read = searchRequestExecutor.count(account.uuid, query.copy(
                    conditions = query.conditions.map { it.copy(conditions = it.conditions + "mail.flag:SEEN") }))
                counts[key] = VirtualFolderCounts(total - read, total)
            } catch (e: CommandException) {
                Timber.w(e, "Could not count %s", key)
            }
        }
        return counts
    }

    /** How many of the mails each virtual folder gains (+) or loses (-) by moving from one folder to the other. */
    fun getCountChanges(accountId: Long, mails: List<Mail>, fromFolderId: Long, toFolderId: Long): Map<Long, Int> {
        val fromType = folderRepository.getMailFolder(fromFolderId)?.type ?: return emptyMap()
        val toType = folderRepository.getMailFolder(toFolderId)?.type ?: return emptyMap()
        val changes = mutableMapOf<Long, Int>()
        for (mail in mails.mapNotNull { mailRepository.getMail(it.id) }) {
            for (type in VIRTUAL_TYPES) {
                val change = isIn(mail, type, toType).compareTo(isIn(mail, type, fromType))
                val folderId = folderRepository.getFolderId(accountId, type)
                if (change != 0 && folderId != null) {
                    changes[folderId] = (changes[folderId] ?: 0) + change
                }
            }
        }
        return changes
    }

    /** Whether the virtual folder of virtualType lists mail while it lies in a folder of folderType. */
    private fun isIn(mail: Mail, virtualType: Int, folderType: Int): Boolean {
        val categorized = mail.isNewsletter || mail.isShoppingMail || mail.isSocialMediaMail || mail.isDatingMail
        return when (virtualType) {
            FolderTypes.FOLDER_TYPE_FAVORITES -> mail.isStarred
            FolderTypes.FOLDER_TYPE_GENERAL -> (folderType == FolderTypes.FOLDER_TYPE_INBOX || folderType == FolderTypes.FOLDER_TYPE_UNKNOWN) &&
                (!categorized || mail.isImportantMail)
            else -> folderType !in EXCLUDED_TYPES && when (virtualType) {
                FolderTypes.FOLDER_TYPE_NEWSLETTER -> mail.isNewsletter
                FolderTypes.FOLDER_TYPE_ORDERS -> mail.isShoppingMail
                else -> mail.isSocialMediaMail
            }
        }
    }

    private companion object {
        val VIRTUAL_TYPES = listOf(
            FolderTypes.FOLDER_TYPE_FAVORITES, FolderTypes.FOLDER_TYPE_NEWSLETTER, FolderTypes.FOLDER_TYPE_ORDERS,
            FolderTypes.FOLDER_TYPE_GENERAL, FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA
        )
        val EXCLUDED_TYPES = setOf(FolderTypes.FOLDER_TYPE_TRASH, FolderTypes.FOLDER_TYPE_SPAM, FolderTypes.FOLDER_TYPE_OUTBOX)
    }
}
