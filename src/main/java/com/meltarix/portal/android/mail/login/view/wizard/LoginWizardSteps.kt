package com.meltarix.portal.android.mail.login.view.wizard

import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.lib.moduleintegrator.module.model.PermissionRequest
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.R
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/** The steps every wizard ends with. */
class LoginWizardModulesHelper(private val context: Context) {
    fun getMandatoryLoginWizardSteps(callback: LoginWizardHostCallback): List<LoginWizardStep> =
        listOf(SuccessWizardStep(context, callback))
}

/** The wizard's last page: the account is ready. */
class SuccessWizardStep(private val context: Context, private val callback: LoginWizardHostCallback) : LoginWizardStep {
    override val headline: String
        get() = context.getString(R.string.login_wizard_success_headline)
    override val requiredPermissions: List<PermissionRequest> = emptyList()
    override val activateButtonText: String
        get() = context.getString(R.string.login_wizard_success_button)
    override val skipButtonText: String = ""
    override val trackingLabel: String = "success"

    override fun onSkipButtonClicked() = callback.onActivated()

    override fun onPositiveClickedAndPermissionsAreGranted() = callback.onActivated()
}

/**
 * The wizard steps of contacts sync (CardDAV), calendar sync (CalDAV) and news push. Those features
 * are not part of this app; the steps keep what the login component injects.
 */
class CardDavWizardStep {
    @Inject
    lateinit var loginModuleAdapter: LoginModuleAdapter

    @Inject
    lateinit var backgroundDispatcher: CoroutineContext
}

class CalDavWizardStep {
    @Inject
    lateinit var loginModuleAdapter: LoginModuleAdapter

    @Inject
    lateinit var backgroundDispatcher: CoroutineContext
}

class NewsPushWizardStep {
    @Inject
    lateinit var loginModuleAdapter: LoginModuleAdapter

    @Inject
    lateinit var backgroundDispatcher: CoroutineContext
}
