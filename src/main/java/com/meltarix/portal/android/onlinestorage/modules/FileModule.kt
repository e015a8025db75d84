/*
 * Plugs the online-storage features into the host through ModuleApi. When the host calls onCreate,
 * the application component fills the lateinit fields. The auto upload is then resumed and
 * DownloadPclConfigWorker is enqueued. Injection has to come first, because the auto upload
 * manager is read right after it. The host's tab gets a new ExplorerFragment of type EXPLORER, and
 * login adds the auto-upload wizard step. Push, settings, account events, intent resolving, in-app
 * purchase config, features and attention messages are switched off by returning false, null or
 * empty values.
 */
package com.meltarix.portal.android.onlinestorage.modules

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountEvents
import com.meltarix.portal.android.lib.moduleintegrator.module.Fragments
import com.meltarix.portal.android.lib.moduleintegrator.module.IAPConfig
import com.meltarix.portal.android.lib.moduleintegrator.module.IntentResolver
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleApi
import com.meltarix.portal.android.lib.moduleintegrator.module.Push
import com.meltarix.portal.android.lib.moduleintegrator.module.Settings
import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeature
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager
import com.meltarix.portal.android.onlinestorage.advertising.loginwizard.AutoUploadLoginWizardStep
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment
import com.meltarix.portal.android.onlinestorage.inapppurchase.CloudIapConfigProvider
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.Android11PermissionsMigrator
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.notifications.ModuleNotificationManager
import com.meltarix.portal.android.onlinestorage.push.CloudPush
import com.meltarix.portal.android.onlinestorage.push.PushMessageHandler
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker
import javax.inject.Inject

/** The online-storage module as the host runs it: its tab shows the explorer. */
class FileModule : ModuleApi {
    /**
     * Filled by the application component in onCreate. Like every field below, reading it before
     * then throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    /**
     * onCreate reads this field itself, right after injection, so it must be bound in the
     * component.
     */
    @Inject
    lateinit var autoUploadManager: AutoUploadManager

    @Inject
    lateinit var rxCommandExecutor: RxCommandExecutor

    @Inject
    lateinit var moduleNotificationManager: ModuleNotificationManager

    @Inject
    lateinit var pushMessageHandler: PushMessageHandler

    @Inject
    lateinit var cloudPush: CloudPush

    @Inject
    lateinit var attentionMessagesManager: AttentionMessagesManager

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var systemUpdateMigrator: SystemUpdateMigrator

    @Inject
    lateinit var cloudIapConfigProvider: CloudIapConfigProvider

    @Inject
    lateinit var obfuscatedIapUserIdWorkerEnqueuer: ObfuscatedIapUserIdWorker.Enqueuer

    @Inject
    lateinit var android11PermissionsMigrator: Android11PermissionsMigrator

    @Inject
    lateinit var appSettingsPreferences: AppSettingsPreferences

    /**
     * Injection must run first, because the lateinit autoUploadManager is read on the next line.
     * Every call runs all three steps, so a second onCreate injects again, resumes again and
     * enqueues again.
     */
    override fun onCreate(context: Context, hostApi: HostApi, isFirstCreation: Boolean) {
        ComponentProvider.getApplicationComponent().inject(this)
        autoUploadManager.resumeAfterAppStart()
        DownloadPclConfigWorker.enqueue(context)
    }

    /**
     * No work is needed when the host activity is created.
     */
    override fun onHostActivityCreated(hostActivity: AppCompatActivity) = Unit

    override fun onAttentionMessageDisplayed(attentionMessageId: Int) = Unit

    /**
     * The module is enabled for every context, with no check.
     */
    override fun shouldModuleBeEnabled(context: Context) = true

    /**
     * Push is declared unsupported, which matches the null returned by getPush.
     */
    override fun isPushSupported() = false

    override fun getPush(): Push? = null

    override fun getSettings(): Settings? = null

    /**
     * Each call to getMainFragment builds a new ExplorerFragment in EXPLORER mode rather than
     * reusing one.
     */
    override fun getFragments(): Fragments = object : Fragments {
        override fun getMainFragment(): Fragment = ExplorerFragment.newInstance(ExplorerFragment.ExplorerType.EXPLORER)
    }

    override fun getAccountEventsHandler(): AccountEvents? = null

    override fun getIntentResolver(): IntentResolver? = null

    /**
     * Always returns a one-element list: the auto-upload step, bound to the given account and
     * callback.
     */
    override fun getLoginWizardSteps(hostAccount: HostAccount, loginWizardHostCallback: LoginWizardHostCallback): List<LoginWizardStep> =
        listOf(AutoUploadLoginWizardStep(hostAccount, loginWizardHostCallback))

    override fun getIAPConfig(): IAPConfig? = null

    /**
     * No module features are active, so the set is empty.
     */
    override fun getActiveFeatures(): Set<ModuleFeature> = emptySet()

    /**
     * Returns null for any account.
     */
    override fun getAttentionMessage(hostAccount: HostAccount): AttentionMessage? = null
}
