/*
 * Backs the login wizard screen: it builds an ordered list of wizard steps, sends page and account
 * events to the tracker on a background dispatcher, and passes step results to the UI as one-shot
 * LiveData events. init must run before any tracking call, because those calls read the lateinit
 * accountUuid and source. activateFeature turns progress on, and onActivated or showError turn it
 * off and post the outcome. Leaving the wizard stores the current time as the last-shown
 * timestamp.
 */
package com.meltarix.portal.android.mail.login.view.wizard

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.helper.TimeProvider
import com.meltarix.portal.util.viewmodel.Event
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/**
 * Implements LoginWizardHostCallback, so init passes this instance to the adapter and helper as
 * the host that steps report back to.
 */
class LoginWizardViewModel(
    context: Context,
    private val tracker: Tracker,
    val loginModuleAdapter: LoginModuleAdapter,
    private val loginWizardModulesHelper: LoginWizardModulesHelper,
    private val loginWizardStorage: LoginWizardStorage,
    private val timeProvider: TimeProvider,
    private val backgroundDispatcher: CoroutineContext
) : ViewModel(), LoginWizardHostCallback {

    /**
     * Read inside every tracking coroutine, so a tracking call before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var accountUuid: String
    lateinit var source: Source

    private val resources: Resources = context.resources

    /**
     * Positions passed to trackWizardPageEvent index into this list, so it must keep its sorted
     * order once filled.
     */
    val loginWizardSteps = mutableListOf<LoginWizardStep>()

    val progressLiveData = MutableLiveData<Event<Boolean>>()
    val activatedLiveData = MutableLiveData<Event<Boolean>>()
    val errorMessageLiveData = MutableLiveData<Event<String>>()

    fun init(source: Source, accountUuid: String) {
        this.source = source
        this.accountUuid = accountUuid

        // A repeated init on the same instance keeps the existing steps instead of appending
        // duplicates, though source and accountUuid are still overwritten.
        if (loginWizardSteps.isEmpty()) {
            loginWizardSteps.addAll(loginModuleAdapter.getLoginWizardSteps(accountUuid, this))
            loginWizardSteps.addAll(loginWizardModulesHelper.getMandatoryLoginWizardSteps(this))

            if (loginWizardSteps.size > 1) {
                // Unknown class names fall back to the map default, and sortWith is stable, so
                // ties keep insertion order; for example, [Success, NewsPush, Other] becomes
                // [NewsPush (3), Other (MAX-1), Success (MAX)].
                loginWizardSteps.sortWith(compareBy<LoginWizardStep> { WIZARD_STEP_SORTING_MAP.getValue(it::class.simpleName) })
            }
        }
    }

    /**
     * Builds a label such as "<source>&uivariant=<trackingLabel>&step=1&state=granted" for
     * position 0. The step number is one-based, and a blank permission leaves out the state part.
     */
    fun trackWizardPageEvent(trackerSection: TrackerSection, position: Int, permission: String = "") {
        viewModelScope.launch(backgroundDispatcher) {
            val accountId = loginModuleAdapter.getAccountId(accountUuid)
            val label = if (!permission.isBlank()) {
                combineLabels(
                    source.label,
                    "uivariant=${loginWizardSteps[position].trackingLabel}",
                    "step=${position + 1}",
                    "state=$permission"
                )
            } else {
                combineLabels(
                    source.label,
                    "uivariant=${loginWizardSteps[position].trackingLabel}",
                    "step=${position + 1}"
                )
            }
            tracker.callTracker(accountId, trackerSection, label)
        }
    }

    /**
     * Values are joined with "&" as they are, with no escaping.
     */
    private fun combineLabels(vararg labels: String): String {
        return labels.joinToString("&") { it }
    }

    fun trackAddAccountSuccessEvent(trackerSection: TrackerSection) {
        viewModelScope.launch(backgroundDispatcher) {
            val accountListSize = loginModuleAdapter.accountListSize()
            val accountId = loginModuleAdapter.getAccountId(accountUuid)
            // With three accounts in the list, the added part reads "accountadded=r3".
            tracker.callTracker(
                accountId,
                trackerSection,
                combineLabels(
                    source.label,
                    String.format(ACCOUNT_ADDED_LABEL, accountListSize)
                )
            )
        }
    }

    /**
     * Same tracking path, but with no label.
     */
    fun trackWizardPageEvent(trackerSection: TrackerSection) {
        viewModelScope.launch(backgroundDispatcher) {
            val accountId = loginModuleAdapter.getAccountId(accountUuid)
            tracker.callTracker(accountId, trackerSection)
        }
    }

    fun activateFeature(loginWizardStep: LoginWizardStep) {
        // Uses setValue, so it must be called on the main thread. Progress stays on until
        // onActivated or showError runs.
        progressLiveData.value = Event(true)
        try {
            loginWizardStep.onPositiveClickedAndPermissionsAreGranted()
        } catch (exception: Exception) {
            Timber.d(exception, "Error happened during contacts initialisation")

            val errorMessage = resources.getString(R.string.login_wizard_error_login_generic)
            showError(errorMessage)
        }
    }

    /**
     * Uses postValue, so steps may call it from any thread.
     */
    override fun onActivated() {
        progressLiveData.postValue(Event(false))
        activatedLiveData.postValue(Event(true))
    }

    override fun showError(errorMessage: String) {
        progressLiveData.postValue(Event(false))
        errorMessageLiveData.postValue(Event(errorMessage))
    }

    fun onLoginWizardExited() {
        loginWizardStorage.lastShown = timeProvider.getCurrentTimeMillis()
    }

    /**
     * "AutoUploadLoginWizardStep" is matched as a literal string, so it must equal the simpleName
     * exactly, or that step falls back to the default position.
     */
    companion object {
        private const val ACCOUNT_ADDED_LABEL = "accountadded=r%s"

        // Steps without an entry are placed before the success step
        private val WIZARD_STEP_SORTING_MAP = mapOf(
            CardDavWizardStep::class.simpleName to 0,
            CalDavWizardStep::class.simpleName to 1,
            "AutoUploadLoginWizardStep" to 2,
            NewsPushWizardStep::class.simpleName to 3,
            SuccessWizardStep::class.simpleName to Int.MAX_VALUE
        ).withDefault { Int.MAX_VALUE - 1 }
    }
}
