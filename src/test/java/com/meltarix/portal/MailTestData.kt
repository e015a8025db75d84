/*
 * Test helper that writes accounts, folders, mails and attachments through the app's preferences
 * and Room DAOs, and returns the ids the database assigned. The order of calls follows the keys:
 * an account first, then folders of that account, then mails in a folder, then attachments of a
 * mail. Each insert is followed by a lookup that reads back the row's id.
 */
package com.meltarix.portal

import android.os.Looper
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.database.DatabaseModule
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.injection.ComponentProvider
import org.robolectric.Shadows.shadowOf

/** Writes accounts, folders, mails and attachments through the app's own Preferences and DAOs. */
object MailTestData {
    /**
     * A getter, so each access reads the mail database the DatabaseModule component currently
     * holds.
     */
    val database: MailDatabase
        get() = DatabaseModule.getRoomDatabaseInjectionComponent().mailDatabase

    fun account(email: String): Account =
        Account("uuid-$email", email).apply { save(ComponentProvider.getApplicationComponent().preferences) }
            .let { ComponentProvider.getApplicationComponent().preferences.getAccount("uuid-$email")!! }

    /**
     * The id is read back by account id and name, so a folder's name should be unique within its
     * account. A null parentId is stored as -1.
     */
    fun folder(account: Account, name: String, type: Int, expireDays: Int? = null, parentId: Long? = null): Long {
        database.folderDao().insertList(
            listOf(FolderEntity(accountId = account.id, accountUid = account.uuid, remoteFolderUid = "r-$name",
                name = name, path = name, type = type, parentFolderId = parentId ?: -1, expireDays = expireDays))
        )
        return database.folderDao().getFolderByName(account.id, name)!!.id
    }

    fun mail(
        account: Account,
        folderId: Long,
        uid: String,
        date: Long,
        subject: String = "Subject $uid",
        sender: String = "Sender $uid",
        unread: Boolean = false,
        starred: Boolean = false,
        synced: Boolean = true,
        hidden: Int = 0,
        newsletter: Boolean = false,
        textBody: String? = null,
        attachments: Boolean = false
    ): Long {
        database.mailDao().insertList(
            listOf(MailEntity(remoteMailUid = uid, folderId = folderId, accountUid = account.uuid, accountId = account.id,
                subject = subject, sender = sender, from = "$sender <s@x.de>", replyTo = null, to = account.email, cc = null,
                bcc = null, date = date, internalDate = date, priority = 3, bodyUri = null, preview = "Preview $uid",
                textBody = textBody, isUnread = unread, isStarred = starred, syncStatus = 0, isSynced = synced,
                isVisible = true, isHidden = hidden, bodyDownloaded = 0, previewDownloaded = 1, mailBodyUri = null,
                pgpType = null, mailType = "email", isNewsletter = newsletter, hasAttachments = attachments))
        )
        return database.mailDao().getMail(account.uuid, uid)!!.id
    }

    fun attachment(mailId: Long, name: String, contentType: String?, inline: Boolean = false) {
        database.attachmentDao().insertList(
            listOf(AttachmentEntity(mailId = mailId, contentType = contentType, name = name, size = 10, status = 0,
                contentDescription = null, localPathUri = null, temporaryUri = null, androidStoreData = null, uri = null,
                attachmentId = 0, contentId = null, inline = inline))
        )
    }

    /** Runs the main looper until the condition holds, while background work finishes. */
    fun waitUntil(condition: () -> Boolean) {
        // The condition gets 60 seconds. Each round idles the main looper before checking, so
        // posted UI work runs first, and a timeout throws IllegalStateException.
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            Thread.sleep(10)
        }
    }
}
