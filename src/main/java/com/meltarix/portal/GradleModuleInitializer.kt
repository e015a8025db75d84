package com.meltarix.portal

import android.content.Context
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.compose.ComposeModule
import com.meltarix.portal.android.mail.draftsync.DraftSyncModule
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModule
import com.meltarix.portal.core.MailComposeModulePlugin
import com.meltarix.portal.core.MailDraftSyncModuleAdapter
import com.meltarix.portal.core.MailOutboxSyncModuleAdapter
import com.meltarix.portal.core.MailPgpModulePlugin
import com.meltarix.portal.feedbackdialog.FeedbackDialogAdapter
import com.meltarix.portal.gradlemoduleadapter.DomainsModuleAdapter
import com.meltarix.portal.trackandtrace.TrackAndTraceAdapter
import com.meltarix.portal.tracking.TrackingModulePlugin
import com.meltarix.portal.trusteddialog.TrustedDialogAdapter
import com.meltarix.portal.ui.login.MailLoginAdapter
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl
import okhttp3.OkHttpClient

/**
 * Sets up the feature modules at the app's start, each with what it gets from the mail app. Of
 * them, the drafts, outbox and compose modules are part of this app; the compose module reads the
 * others' components, so it comes last. The others (tracking, domains, PGP, login, track and
 * trace, trusted and feedback dialog, mail list) need no set-up here.
 */
@Suppress("UnusedPrivateMember")
class GradleModuleInitializer(
    private val context: Context,
    private val trackingModulePlugin: TrackingModulePlugin,
    private val okHttpClient: OkHttpClient,
    private val domainsModuleAdapter: DomainsModuleAdapter,
    private val mailComposeModulePlugin: MailComposeModulePlugin,
    private val mailPgpModulePlugin: MailPgpModulePlugin,
    private val mailDraftSyncModuleAdapter: MailDraftSyncModuleAdapter,
    private val mailOutboxSyncModuleAdapter: MailOutboxSyncModuleAdapter,
    private val trackAndTraceAdapter: TrackAndTraceAdapter,
    private val mailLoginAdapter: MailLoginAdapter,
    private val trustedDialogAdapter: TrustedDialogAdapter,
    private val preferences: Preferences,
    private val feedbackDialogAdapter: FeedbackDialogAdapter,
    private val mailListModuleAdapter: MailListModuleAdapterImpl
) {

    fun initModules() {
        DraftSyncModule.init(mailDraftSyncModuleAdapter.draftRepo)
        OutboxSyncModule.init(context, mailOutboxSyncModuleAdapter)
        ComposeModule.init(context, mailComposeModulePlugin)
    }
}
