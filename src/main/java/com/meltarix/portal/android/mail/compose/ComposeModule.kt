/*
 * Connects the mail compose feature to the host app through one static entry point. The host
 * implements ComposeModulePlugin and calls init with a Context and that plugin. init pulls
 * repositories and helpers from the database, known-receivers, draft-sync, outbox-sync, domain and
 * tracking modules, then passes them with the plugin to a Dagger-built ComposeInjectionComponent.
 * That component sits in a companion lateinit field, and both getters return the same instance, so
 * any getter called before init fails. Compose code reaches host-side account, purchase, download
 * and settings behaviour only through the plugin.
 */
package com.meltarix.portal.android.mail.compose

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.webkit.WebSettings

import androidx.appcompat.app.AppCompatActivity

import com.meltarix.portal.android.database.DatabaseModule
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.inapppurchase.data.EntryPointIntentData
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.compose.data.ComposeAccount
import com.meltarix.portal.android.mail.compose.data.ComposeIapEntryPoint
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.QuotedMailAction
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.di.ComposeComponent
import com.meltarix.portal.android.mail.compose.di.ComposeInjectionComponent
import com.meltarix.portal.android.mail.compose.di.ComposeInjectionModule
import com.meltarix.portal.android.mail.compose.di.DaggerComposeInjectionComponent
import com.meltarix.portal.android.mail.compose.helper.InsertableHtmlContent
import com.meltarix.portal.android.mail.compose.rest.ComposeServiceCommunicator
import com.meltarix.portal.android.mail.draftsync.DraftSyncModule
import com.meltarix.portal.android.mail.emig.EmigDomainsModule
import com.meltarix.portal.android.mail.knownreceivers.KnownReceiversModule
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModule
import com.meltarix.portal.android.mail.tracking.TrackingModule

import io.reactivex.Observable
import io.reactivex.Single

class ComposeModule {

    /**
     * Callbacks the host supplies. No method here has a body, so an implementation must provide
     * every one of them; most of them take an accountId.
     */
    interface ComposeModulePlugin {

        fun setMailFlag(accountId: Long,
                        draftIdActionMailFlag: Long,
                        actionMailFlag: QuotedMailAction)

        @Throws(RequestException::class)
        fun getComposeNetworkCommunicator(accountId: Long): ComposeServiceCommunicator

        fun getIapEntryPointName(accountId: Long, composeIapEntryPoint: ComposeIapEntryPoint): String

        fun isPayMailAccount(accountId: Long): Boolean

        fun isIapFeatureEnabled(accountId: Long): Boolean

        fun getMailQuotaSizeInBytes(accountId: Long): Long

        /**
         * The result is nullable, so callers must handle an entry point that has no intent data.
         */
        fun getEntryPointIntentData(accountId: Long, entryPoint: String): EntryPointIntentData?

        fun onUpsellingSuccess(accountId: Long)

        /**
         * Returns a Single that gives one entity or an error, whereas the thumbnail and body
         * downloads return Observables that can emit more than once.
         */
        fun downloadAttachment(attachmentLocalId: Long, mailLocalId: Long): Single<AttachmentEntity>

        fun downloadAttachmentThumbnailUri(attachmentId: Long, mailId: Long): Observable<Uri>

        fun downloadBody(mailLocalId: Long): Observable<Boolean>

        fun isFirstTimeRun(accountId: Long): Boolean

        fun isUpSellingPossible(accountId: Long): Boolean

        fun hasRecentlyUpselled(accountId: Long): Boolean

        fun doOTTJump(accountId: Long, entryPointName: String, msg: String, activity: AppCompatActivity)

        fun setFirstTimeRunFalse(accountId: Long)

        fun disableAds(accountId: Long)

        fun saveAndGetMimeMessageFile(accountId: Long,
                                      composeIdentity: ComposeIdentity,
                                      attachments: MutableList<ComposeAttachmentRepresentation>,
                                      subject: String?,
                                      bodyText: String,
                                      quotedMailContent: InsertableHtmlContent?): String

        fun isPgpEnabled(accountId: Long): Boolean

        fun syncKeys(syncOption: String, accountId: Long, isActiveUserAction: Boolean)

        fun startSmartDriveActivityInSelectMode(accountId: Long, appCompatActivity: AppCompatActivity)

        fun applyDayAndNightSetting(resources: Resources, settings: WebSettings)

        fun getMediaCodeForTracking(): String

        fun isAccountAvailable(): Boolean

        fun isConnectedToInternet(): Boolean

        fun createLoginScreenIntent(context: Context): Intent

        fun getDefaultAccountId(): Long

        fun getComposeAccount(accountId: Long): ComposeAccount

        fun getObfuscatedUserIdEmptyErrorMessage(): String

        fun showPinLockIfNeeded(activity: Activity?)

        /**
         * Constants declared here are read as ComposeModulePlugin.NAME without needing an
         * implementing instance.
         */
        companion object {
            const val MADE_IN_GERMANY_URL = "http://www.e-mail-made-in-germany.de/"
        }
    }

    companion object {
        /**
         * Set only by init. Reading it earlier throws UninitializedPropertyAccessException, and
         * calling init a second time replaces the stored component.
         */
        private lateinit var composeInjectionComponent: ComposeInjectionComponent

        @JvmStatic
        fun init(context: Context, composeModulePlugin: ComposeModulePlugin) {
            val mailDatabaseComponent = DatabaseModule.getRoomDatabaseComponent()
            val knownReceiversComponent = KnownReceiversModule.getKnownReceiversComponent()
            // Fetched once because it supplies two constructor arguments, the draft repository and
            // the address parser.
            val draftSyncComponent = DraftSyncModule.getDraftSyncComponent()
            val outboxSyncComponent = OutboxSyncModule.getOutboxSyncComponent()

            // The arguments are positional, so their order must match the ComposeInjectionModule
            // constructor exactly.
            composeInjectionComponent = DaggerComposeInjectionComponent.builder()
                    .composeInjectionModule(
                            ComposeInjectionModule(
                                    EmigDomainsModule.getEmigDomainsComponent().getDomainRepo(),
                                    mailDatabaseComponent.mailDatabase,
                                    knownReceiversComponent.getKnownReceiversRepo(),
                                    TrackingModule.getTrackingComponent().getTracker(),
                                    draftSyncComponent.getDraftRepo(),
                                    draftSyncComponent.getAddressParser(),
                                    context,
                                    outboxSyncComponent.getOutboxRepo(),
                                    composeModulePlugin
                            )
                    ).build()
        }

        /**
         * Internal getter that gives code inside the module the full injection component.
         */
        internal fun getComposeInjectionComponent() = composeInjectionComponent
        /**
         * Returns the same instance typed as ComposeComponent, which the assignment shows is a
         * supertype, so outside callers see only that narrower interface.
         */
        fun getComposeComponent(): ComposeComponent = composeInjectionComponent
    }

    /**
     * Fixed set of brand identifiers. ordinal() follows declaration order, so reordering the
     * entries changes their ordinals.
     */
    enum class AccountBrand {
        GMX_NET, WEB_DE, GMX_COM, MAIL_COM, ONE_AND_ONE, UNKNOWN
    }
}
