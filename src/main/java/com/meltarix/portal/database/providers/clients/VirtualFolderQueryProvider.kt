package com.meltarix.portal.database.providers.clients

import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.core.restmail.sync.virtualfolder.SqliteExpression

/**
 * The mails of the folders that hold no mails themselves: the unified inbox (every account's inbox
 * and unknown folder), favorites and the smart-inbox categories, chosen by the mails' flags.
 */
class VirtualFolderQueryProvider {

    fun isFolderTypeSupported(folderType: Int): Boolean = folderType in conditions

    /** The condition for the folder type; an account id above 0 limits it to that account. */
    fun getFolderQuery(folderType: Int, accountId: Long): SqliteExpression {
        val condition = requireNotNull(conditions[folderType]) { "No virtual folder of type $folderType" }
        val account = if (accountId > 0 && folderType != FolderTypes.FOLDER_TYPE_UNIFIED_INBOX) " AND account_id = $accountId" else ""
        return SqliteExpression("$condition$account")
    }

    private companion object {
        const val VISIBLE = "isHidden = 0 AND folderType NOT IN (3, 5, 4)"
        val conditions = mapOf(
            FolderTypes.FOLDER_TYPE_UNIFIED_INBOX to "isHidden = 0 AND folderType IN (0, 6)",
            FolderTypes.FOLDER_TYPE_FAVORITES to "$VISIBLE AND isStarred = 1",
            FolderTypes.FOLDER_TYPE_NEWSLETTER to "$VISIBLE AND isNewsletter = 1",
            FolderTypes.FOLDER_TYPE_ORDERS to "$VISIBLE AND isShopping = 1",
            FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA to "$VISIBLE AND isSocialMedia = 1",
            FolderTypes.FOLDER_TYPE_GENERAL to
                "isHidden = 0 AND folderType IN (0, 6) AND isNewsletter = 0 AND isShopping = 0 AND isSocialMedia = 0"
        )
    }
}
