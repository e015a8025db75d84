/*
 * Implements the compose module's plugin interface on top of the mail app: accounts and the
 * first-run flags come from Preferences, mails and attachments from the lazily resolved Room
 * database, and downloads from the streams that CommandFactory returns. Purchase, upselling and ad
 * hooks answer false or do nothing, whatever the account. Attachment lookups run inside
 * Single.fromCallable, so an IllegalArgumentException from the private helpers reaches the
 * subscriber as an error signal instead of being thrown on the caller's thread. The first-run
 * state is one boolean per account in the shared preferences, and it is only ever set from true to
 * false.
 */
package com.meltarix.portal.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import com.meltarix.android.pgp.PgpKeyStore
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.compose.ComposeModule
import com.meltarix.portal.android.mail.compose.data.ComposeAccount
import com.meltarix.portal.android.mail.compose.data.ComposeIapEntryPoint
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.QuotedMailAction
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.helper.InsertableHtmlContent
import com.meltarix.portal.android.mail.compose.rest.ComposeServiceCommunicator
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.android.mail.login.view.LoginActivity
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.database.providers.clients.AttachmentProviderClient
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.ConnectivityManagerWrapper
import com.meltarix.portal.helper.MessageHelper
import com.meltarix.portal.iap.EntryPointProvider
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.ui.attachment.Attachment
import com.meltarix.portal.ui.pinlock.PinLockManager
import com.meltarix.portal.ui.utils.WebviewDayNightHandler
import dagger.Lazy
import de.web.mobile.android.mail.R
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.OkHttpClient
import timber.log.Timber

/**
 * What the compose module gets from the mail app: its accounts, mails and attachments, the mail
 * server and the built PGP message. This app sells nothing: no purchase, upselling or ads.
 */
@Suppress("UnusedPrivateMember")
class MailComposeModulePlugin(
    private val mailDatabase: Lazy<MailDatabase>,
    private val preferences: Preferences,
    private val commandFactory: CommandFactory,
    private val commandEnqueuer: PersistentCommandEnqueuer,
    private val attachmentProviderClient: AttachmentProviderClient,
    private val payMailManager: PayMailManager,
    private val pinLockManager: PinLockManager,
    private val applicationContext: Context,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val dayNightHandler: WebviewDayNightHandler,
    private val entryPointProvider: EntryPointProvider,
    private val okHttpClient: OkHttpClient,
    private val featureManager: FeatureManager
) : ComposeModule.ComposeModulePlugin {

    /** Marks the quoted mail [draftIdActionMailFlag] answered or forwarded. */
    override fun setMailFlag(accountId: Long, draftIdActionMailFlag: Long, actionMailFlag: QuotedMailAction) {
        // Lazy.get() resolves the database on first use and reuses that instance afterwards; an
        // unknown draft id leaves everything unchanged and returns silently.
        val mailDao = mailDatabase.get().mailDao()
        val mail = mailDao.getMail(draftIdActionMailFlag) ?: return
        // Only the flag for this action is set and the other keeps its stored value, so a mail
        // that is replied to and then forwarded ends with both flags true.
        when (actionMailFlag) {
            QuotedMailAction.REPLY -> mail.isAnswered = true
            QuotedMailAction.FORWARD -> mail.isForwarded = true
        }
        // The non-suspending DAO call writes the whole entity back on the caller's thread.
        mailDao.updateNonSuspend(mail)
    }

    /**
     * A missing account is reported as RequestException, unlike the private account() helper,
     * which throws IllegalArgumentException.
     */
    @Throws(RequestException::class)
    override fun getComposeNetworkCommunicator(accountId: Long): ComposeServiceCommunicator {
        // Each call builds a new communicator that shares the one OkHttpClient and carries the
        // stored email and password as its authorization.
        val account = preferences.getAccount(accountId) ?: throw RequestException("no account $accountId")
        return ComposeServiceCommunicator(okHttpClient, MailCommunicatorProvider.getBaseUrl(applicationContext),
            MailCommunicatorProvider.authorization(account.email, account.password))
    }

    /**
     * The accountId is ignored; the name is the enum constant's name in lower case, so a constant
     * named ABC gives "abc".
     */
    override fun getIapEntryPointName(accountId: Long, composeIapEntryPoint: ComposeIapEntryPoint): String =
        composeIapEntryPoint.name.lowercase()

    /**
     * Always false, so compose treats no account as paid.
     */
    override fun isPayMailAccount(accountId: Long): Boolean = false

    override fun isIapFeatureEnabled(accountId: Long): Boolean = false

    /** The server reports no quota: -1. */
    override fun getMailQuotaSizeInBytes(accountId: Long): Long = -1

    /**
     * Passed straight to the provider, with no check that the account exists.
     */
    override fun getEntryPointIntentData(accountId: Long, entryPoint: String) =
        entryPointProvider.getEntryPointIntentData(accountId, entryPoint)

    /**
     * Nothing to record, since no upselling is offered.
     */
    override fun onUpsellingSuccess(accountId: Long) = Unit

    /** Downloads the attachment of the mail and stores where its file is. */
    override fun downloadAttachment(attachmentLocalId: Long, mailLocalId: Long): Single<AttachmentEntity> =
        Single.fromCallable { attachment(attachmentLocalId, mailLocalId) }
            .flatMap { commandFactory.createDownloadAttachmentCommand(it.second).firstOrError().map { file -> it.first to file } }
            .map { (entity, file) ->
                entity.copy(localPathUri = file.get().localUri, status = STATUS_DOWNLOADED)
                    .also { mailDatabase.get().attachmentDao().updateNonSuspend(it) }
            }

    /** A thumbnail of the attachment; Uri.EMPTY when the server has none. */
    override fun downloadAttachmentThumbnailUri(attachmentId: Long, mailId: Long): Observable<Uri> =
        Single.fromCallable { attachment(attachmentId, mailId).second }.flatMapObservable {
            // The thumbnail is requested at THUMBNAIL_SIZE for both width and height, 200 by 200;
            // an empty result maps to Uri.EMPTY instead of ending the stream.
            commandFactory.createDownloadAttachmentThumbnailCommand(it, THUMBNAIL_SIZE, THUMBNAIL_SIZE)
        }.map { if (it.isPresent) it.get() else Uri.EMPTY }

    /**
     * The command's observable is handed back unchanged, so compose sees its emissions and errors
     * directly.
     */
    override fun downloadBody(mailLocalId: Long): Observable<Boolean> = commandFactory.createBodyDownloadCommand(mailLocalId)

    /**
     * The key carries the account id, so account 7 reads "compose.firstRun.7"; it defaults to
     * true, so an account counts as new until setFirstTimeRunFalse runs for it.
     */
    override fun isFirstTimeRun(accountId: Long): Boolean =
        preferences.preferences.getBoolean(FIRST_RUN_KEY + accountId, true)

    override fun isUpSellingPossible(accountId: Long): Boolean = false

    override fun hasRecentlyUpselled(accountId: Long): Boolean = false

    /**
     * Does nothing, so no jump screen opens.
     */
    override fun doOTTJump(accountId: Long, entryPointName: String, msg: String, activity: AppCompatActivity) = Unit

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so
     * an isFirstTimeRun call right afterwards already reads false.
     */
    override fun setFirstTimeRunFalse(accountId: Long) =
        preferences.preferences.edit().putBoolean(FIRST_RUN_KEY + accountId, false).apply()

    /**
     * No ads are shown, so there is nothing to turn off.
     */
    override fun disableAds(accountId: Long) = Unit

    /** Builds the mail as the PGP message and stores it in the account's body folder; its path. */
    override fun saveAndGetMimeMessageFile(
        accountId: Long, composeIdentity: ComposeIdentity, attachments: MutableList<ComposeAttachmentRepresentation>,
        subject: String?, bodyText: String, quotedMailContent: InsertableHtmlContent?
    ): String = MessageHelper.saveToFile(
        MessageHelper.buildPGPMessage(composeIdentity, attachments, subject, bodyText, null, quotedMailContent),
        applicationContext, account(accountId).uuid)

    /**
     * Comparing with true turns a missing account into false, the same answer as an account
     * without a key pair.
     */
    override fun isPgpEnabled(accountId: Long): Boolean =
        preferences.getAccount(accountId)?.let { PgpKeyStore.hasKeyPair(applicationContext, it.email) } == true

    /**
     * An unknown account id throws IllegalArgumentException before any key sync starts.
     */
    override fun syncKeys(syncOption: String, accountId: Long, isActiveUserAction: Boolean) =
        PgpKeyStore.syncKeys(account(accountId).email, syncOption)

    /** The cloud storage's file picker is not joined to compose: nothing opens. */
    override fun startSmartDriveActivityInSelectMode(accountId: Long, appCompatActivity: AppCompatActivity) =
        Timber.d("No cloud file picker for compose")

    /**
     * Delegates to the handler, which reads the day or night mode from the resources'
     * configuration.
     */
    override fun applyDayAndNightSetting(resources: Resources, settings: WebSettings) =
        dayNightHandler.applyDayAndNightSettingFromConfiguration(resources, settings)

    /** Tracking is a stand-in: no media code. */
    override fun getMediaCodeForTracking(): String = ""

    /**
     * True as soon as one account is stored.
     */
    override fun isAccountAvailable(): Boolean = preferences.accounts.isNotEmpty()

    override fun isConnectedToInternet(): Boolean = connectivityManagerWrapper.isConnectedToInternet()

    /**
     * The login screen opens in its add-account mode.
     */
    override fun createLoginScreenIntent(context: Context): Intent = LoginActivity.getIntent(context, Source.ADD_ACCOUNT)

    /** The account shown last, else the first one. */
    override fun getDefaultAccountId(): Long =
        preferences.getAccount(preferences.lastUsedAccountId)?.id ?: preferences.accounts.firstOrNull()?.id ?: -1L

    /**
     * Throws IllegalArgumentException for an unknown id; the identity pairs the account's display
     * name with its email.
     */
    override fun getComposeAccount(accountId: Long): ComposeAccount =
        account(accountId).let { ComposeAccount(it.id, it.uuid, ComposeIdentity(it.name, it.email)) }

    override fun getObfuscatedUserIdEmptyErrorMessage(): String =
        applicationContext.getString(R.string.compose_user_id_missing)

    /**
     * The activity may be null; the decision is left entirely to PinLockManager.
     */
    override fun showPinLockIfNeeded(activity: Activity?) = pinLockManager.showPinLockIfNeeded(activity)

    /**
     * Shared lookup that turns a missing account into IllegalArgumentException.
     */
    private fun account(accountId: Long) =
        preferences.getAccount(accountId) ?: throw IllegalArgumentException("no account $accountId")

    /** The mail's stored attachment and the screens' form of it, with the mail's account. */
    private fun attachment(attachmentId: Long, mailId: Long): Pair<AttachmentEntity, Attachment> {
        // The search runs only within the given mail's attachments, so an attachment id that
        // belongs to another mail fails just as an unknown one does.
        val entity = mailDatabase.get().attachmentDao().getAttachments(mailId).firstOrNull { it.id == attachmentId }
            ?: throw IllegalArgumentException("mail $mailId has no attachment $attachmentId")
        // The mail is loaded only for its account id, which the Attachment needs.
        val mail = mailDatabase.get().mailDao().getMail(mailId) ?: throw IllegalArgumentException("no mail $mailId")
        // A null uri or name becomes an empty string, because Attachment requires non-null values
        // for them.
        return entity to Attachment(entity.id, mail.accountId, mailId, entity.attachmentId.toLong(), entity.uri.orEmpty(),
            entity.name.orEmpty(), entity.contentType)
    }

    private companion object {
        /**
         * The status stored on the attachment entity once its file has been downloaded.
         */
        const val STATUS_DOWNLOADED = 2
        /**
         * Edge length in pixels used for both dimensions of a thumbnail request.
         */
        const val THUMBNAIL_SIZE = 200
        /**
         * Prefix for the per-account first-run key; the account id is appended to it.
         */
        const val FIRST_RUN_KEY = "compose.firstRun."
    }
}
