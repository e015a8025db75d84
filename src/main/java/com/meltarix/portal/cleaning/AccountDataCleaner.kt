package com.meltarix.portal.cleaning

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.contracts.AccountDataHolder
import com.meltarix.portal.commands.login.OAuth2LoginController
import com.meltarix.portal.core.controller.rest.RestNonPersistedCommandsExecutor
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.magazine.preferences.MagazinePreferenceManager
import com.meltarix.portal.magazine.preferences.MagazinePushAccountManager
import com.meltarix.portal.notifications.NotificationChannelManager
import com.meltarix.portal.ui.attachment.AttachmentRepo

/**
 * Wipes one account's data: its push, tokens and notifications, what other parts hold for it, its
 * mails with their attachments and its folders, and finally the account itself. The context, the
 * news settings, the channels and the identities hold nothing per account in this app.
 */
@Suppress("LongParameterList", "UnusedPrivateMember", "UNUSED_PARAMETER")
class AccountDataCleaner(
    context: Context,
    private val preferences: Preferences,
    private val uuid: String,
    private val accountDataHolders: Set<AccountDataHolder>,
    private val restNonPersistedCommandsExecutor: RestNonPersistedCommandsExecutor,
    private val magazinePushAccountManager: MagazinePushAccountManager,
    magazinePreferenceManager: MagazinePreferenceManager,
    private val notificationManagerCompat: NotificationManagerCompat,
    notificationChannelManager: NotificationChannelManager,
    private val oAuth2LoginController: OAuth2LoginController,
    private val accountDeletionHelper: AccountDeletionHelper,
    private val postWorkerEnqueuer: AccountDataCleanerPostWorker.Enqueuer,
    identityRepo: IdentityRepo,
    private val folderRepository: FolderRepository,
    private val mailRepository: MailRepository,
    private val attachmentRepo: AttachmentRepo
) {

    /** Does nothing when the account is already gone. */
    fun cleanAccountData() {
        val account = preferences.getAccount(uuid) ?: return
        restNonPersistedCommandsExecutor.setupPushing(account, false)
        magazinePushAccountManager.removeAccount(uuid)
        oAuth2LoginController.revokeTokens(account)
        // Mail notifications are tagged with the account's uuid and numbered with its id.
        notificationManagerCompat.cancel(uuid, account.id.toInt())
        accountDataHolders.forEach { it.clearAccountData(uuid) }
        val files = attachmentRepo.deleteAttachments(mailRepository.deleteMailsForAccountAndGetDeletedIds(uuid))
        folderRepository.deleteFoldersForAccount(uuid)
        accountDeletionHelper.deleteAccount(account)
        postWorkerEnqueuer.enqueue(files)
    }
}
