package com.meltarix.portal.android.mail.outboxsync

import android.content.Context
import android.net.Uri
import androidx.sqlite.db.SimpleSQLiteQuery
import com.meltarix.portal.android.database.DatabaseModule
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.android.mail.types.MailSyncState
import kotlinx.coroutines.runBlocking
import java.io.File
import java.util.UUID

/** The outbox module: [init] gets from the app how a mail is handed to the server. */
class OutboxSyncModule {
    companion object {
        private lateinit var outboxSyncComponent: OutboxSyncComponent

        @JvmStatic
        fun init(context: Context, outboxSyncModuleAdapter: OutboxSyncModuleAdapter) {
            outboxSyncComponent = OutboxSyncComponent(OutboxRepo(context, outboxSyncModuleAdapter))
        }

        @JvmStatic
        fun getOutboxSyncComponent(): OutboxSyncComponent = outboxSyncComponent
    }
}

class OutboxSyncComponent(private val outboxRepo: OutboxRepo) {
    fun getOutboxRepo(): OutboxRepo = outboxRepo
}

/** What the outbox needs from the app. */
interface OutboxSyncModuleAdapter {
    /** Hands one mail of the outbox, with its attachments, to the mail server. */
    @Throws(RequestException::class)
    fun sendMail(mail: MailEntity, attachments: List<AttachmentEntity>)
}

/**
 * The outgoing mails: a written mail waits in the account's outbox folder, as a local-only mail,
 * until [sendMails] (run by [OutboxSyncWorker]) has handed it to the server.
 */
class OutboxRepo(private val context: Context, private val adapter: OutboxSyncModuleAdapter) {

    private val database
        get() = DatabaseModule.getRoomDatabaseComponent().mailDatabase

    /**
     * Stores the mail in the outbox and starts the outbox sync; returns the mail's id. A
     * [messageFile] is the mail already built as a MIME message, which is then sent as it is.
     */
    fun addMail(
        accountId: Long, accountUuid: String, from: String, to: String, subject: String?, text: String,
        messageFile: String?, attachments: List<AttachmentEntity>
    ): Long {
        val outboxId = database.folderDao().getFolderId(accountUuid, FolderTypes.FOLDER_TYPE_OUTBOX)
            ?: throw IllegalStateException("account $accountId has no outbox")
        val now = System.currentTimeMillis()
        val mail = MailEntity(
            remoteMailUid = LOCAL_UID_PREFIX + UUID.randomUUID(), folderId = outboxId, accountUid = accountUuid,
            accountId = accountId, subject = subject, sender = from, from = from, replyTo = null, to = to, cc = null,
            bcc = null, date = now, internalDate = now, priority = null, bodyUri = null, preview = text.take(PREVIEW_LENGTH),
            textBody = text, hasAttachments = attachments.isNotEmpty(), hasNonInlineAttachments = attachments.isNotEmpty(),
            syncStatus = MailSyncState.LOCAL_ONLY.ordinal, isVisible = true, isHidden = 0, bodyDownloaded = 1,
            previewDownloaded = 1, mailBodyUri = messageFile,
            pgpType = messageFile?.let { MailEntity.PgpType.MIME.value }, mailType = "email"
        )
        val mailId = runBlocking { database.mailDao().insert(mail) }
        database.attachmentDao().insertList(attachments.map { it.copy(id = 0, mailId = mailId) })
        notifyMailsChanged()
        OutboxSyncWorker.Enqueuer(context).enqueue(accountId)
        return mailId
    }

    /**
     * Hands the account's waiting mails to the server, oldest first; each one sent leaves the
     * outbox with its files. The first that fails stops the run and stays for the next one.
     */
    @Throws(RequestException::class)
    fun sendMails(accountUuid: String): Int {
        val outboxId = database.folderDao().getFolderId(accountUuid, FolderTypes.FOLDER_TYPE_OUTBOX) ?: return 0
        val waiting = database.mailDao().getList(SimpleSQLiteQuery(
            "SELECT * FROM mail WHERE folderId = ? AND syncStatus = ? ORDER BY internalDate",
            arrayOf<Any>(outboxId, MailSyncState.LOCAL_ONLY.ordinal)))
        for (mail in waiting) {
            val attachments = database.attachmentDao().getAttachments(mail.id)
            adapter.sendMail(mail, attachments)
            database.attachmentDao().deleteAttachmentsByMailIds(listOf(mail.id))
            database.mailDao().deleteByIds(listOf(mail.id))
            (attachments.map { it.localPathUri } + mail.mailBodyUri).filterNotNull()
                .forEach { File(Uri.parse(it).path ?: it).delete() }
            notifyMailsChanged()
        }
        return waiting.size
    }

    private fun notifyMailsChanged() = context.contentResolver.notifyChange(
        RoomMailProvider.getMailExtendedViewUri(RoomMailProvider.getAuthority(context)), null)

    private companion object {
        /** Mails that only this device has; the folder sync never deletes them. */
        const val LOCAL_UID_PREFIX = "K9LOCAL:"
        const val PREVIEW_LENGTH = 200
    }
}
