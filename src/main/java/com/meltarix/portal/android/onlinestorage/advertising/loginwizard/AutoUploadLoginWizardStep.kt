/*
 * A login wizard step that offers to turn on automatic media upload for the host account. Its
 * texts and resources come from an A/B-test variant chosen once at construction. A positive click,
 * when read permission is held, asks AutoUploadEnabler to enable upload, and the enabler answers
 * through the Callback methods. An enabled answer tracks the event, starts the upload and tells
 * the host the step is activated. A folder-selection answer opens BackupFolderListActivity, whose
 * finish event, subscribed in init, does the same start and notify. The subscription is disposed
 * on skip, on enable, or on the first finish event, so no later event restarts the upload.
 */
package com.meltarix.portal.android.onlinestorage.advertising.loginwizard

import android.content.Context
import android.content.Intent

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.lib.moduleintegrator.module.model.PermissionRequest
import com.meltarix.portal.android.onlinestorage.config.AbTestingConfig
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadEnabler
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import timber.log.Timber

class AutoUploadLoginWizardStep(
    private val hostAccount: HostAccount,
    private val loginWizardHostCallback: LoginWizardHostCallback
) : LoginWizardStep, AutoUploadEnabler.Callback {

    /**
     * The injected fields are filled by the inject call in init and are not usable before it.
     */
    @Inject
    lateinit var autoUploadEnabler: AutoUploadEnabler

    @Inject
    lateinit var androidPermissions: AndroidPermissions

    @Inject
    lateinit var autoUploadManager: AutoUploadManager

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var backupFolderListFinishedEventBus: BackupFolderListFinishedEventBus

    @Inject
    lateinit var abTestingConfig: AbTestingConfig

    @Inject
    lateinit var context: Context

    val variant: LoginWizardVariant
    private val backupFolderListDisposable: Disposable

    init {
        // Must run first, because the variant, the enabler and the event-bus subscription below
        // all read injected fields.
        ComponentProvider.getApplicationComponent().inject(this)
        variant = initAbTestingVariant()
        // Registers this step as the enabler's callback, which receives the results of
        // enableAutoUpload.
        autoUploadEnabler.initialize(this)
        // Listening starts at construction, so a finish event that arrives before any click still
        // starts the upload and activates the step.
        backupFolderListDisposable = backupFolderListFinishedEventBus.events.subscribe(
            {
                // Disposing first means a repeated finish event is ignored.
                disposeFolderListEventBus()
                autoUploadManager.startOrStopAutoUpload(true)
                loginWizardHostCallback.onActivated()
            }, {
                Timber.e(it)
            }
        )
    }

    private fun initAbTestingVariant(): LoginWizardVariant {
        // Only the exact value "variant_1" selects LoginWizardVariant1, and every other value
        // gives the default variant.
        return if (abTestingConfig.loginWizardVariant == "variant_1") LoginWizardVariant1(context) else LoginWizardVariantDefault(
            context
        )
    }

    private fun disposeFolderListEventBus() {
        // The guard makes repeated calls from the skip, enabled and finish paths harmless.
        if (!backupFolderListDisposable.isDisposed) {
            backupFolderListDisposable.dispose()
        }
    }

    /**
     * All display properties read through to the variant chosen in init.
     */
    override val headline: String
        get() = variant.headline
    override val subline: String
        get() = variant.subline
    override val disclaimer: String
        get() = variant.disclaimer
    override val layoutResource: Int?
        get() = variant.layoutResource
    override val animationResource: Int?
        get() = variant.animationResource
    override val activateButtonText: String
        get() = variant.activateButtonText
    override val skipButtonText: String
        get() = variant.skipButtonText
    override val trackingLabel: String
        get() = variant.trackingLabel

    override val requiredPermissions: List<PermissionRequest>
        get() {
            // Builds one request per read permission, each with the same denial and settings
            // messages.
            return AndroidPermissions.readPermissions.map {
                PermissionRequest(
                    it,
                    context.getString(R.string.cloud_error_storage_permission_denied),
                    context.getString(R.string.cloud_read_storage_permission_snackbar_goto_settings)
                )
            }
        }

    override fun onPositiveClickedAndPermissionsAreGranted() {

        // The permission is checked again here. Without it, the step shows an error and does not
        // enable upload.
        if (androidPermissions.isReadPermissionGranted) {
            autoUploadEnabler.enableAutoUpload(AccountId(hostAccount.uuid))
        } else {
            loginWizardHostCallback.showError(context.getString(R.string.cloud_error_storage_permission_denied))
        }
    }

    override fun onSkipButtonClicked() {
        // Skipping only stops listening for folder-list events, and the upload setting is left
        // unchanged.
        disposeFolderListEventBus()
    }

    override fun onAutoUploadDisabled() {
    }

    /**
     * Follows the same sequence as the folder-list finish event, with tracking added.
     */
    override fun onAutoUploadEnabled() {
        tracker.callTracker(TrackerSection.AUTO_UPLOAD_ENABLED)
        disposeFolderListEventBus()
        autoUploadManager.startOrStopAutoUpload(true)
        loginWizardHostCallback.onActivated()
    }

    override fun onAccountSelectionRequired() {
        // nothing to do
    }

    override fun onFolderSelectionRequired() {
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a Context that is not an Activity,
        // which the injected context may be.
        context.startActivity(Intent(context, BackupFolderListActivity::class.java).apply {
            // The activity receives the raw host uuid string, not an AccountId.
            putExtra(BackupFolderListActivity.EXTRA_ACCOUNT_ID, hostAccount.uuid)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    override fun onStorePermissionRequired() {
        // nothing to do
    }
}
