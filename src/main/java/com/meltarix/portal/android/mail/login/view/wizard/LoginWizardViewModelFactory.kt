/*
 * Supplies LoginWizardViewModel to ViewModelProvider by forwarding the dependencies this factory
 * was built with to the view model's constructor, so callers only hold this factory.
 */
package com.meltarix.portal.android.mail.login.view.wizard

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.helper.TimeProvider
import kotlin.coroutines.CoroutineContext

class LoginWizardViewModelFactory(
    private val tracker: Tracker,
    private val loginModuleAdapter: LoginModuleAdapter,
    private val loginWizardModulesHelper: LoginWizardModulesHelper,
    private val context: Context,
    private val loginWizardStorage: LoginWizardStorage,
    private val timeProvider: TimeProvider,
    private val backgroundDispatcher: CoroutineContext
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also true when the requested class is a supertype such as ViewModel. The unchecked cast
        // to T relies on this check.
        if (modelClass.isAssignableFrom(LoginWizardViewModel::class.java)) {
            return LoginWizardViewModel(
                context,
                tracker,
                loginModuleAdapter,
                loginWizardModulesHelper,
                loginWizardStorage,
                timeProvider,
                backgroundDispatcher
            ) as T
        }
        // Any other requested class is rejected here instead of returning a wrong type.
        throw IllegalArgumentException("Only LoginWizardViewModel can be created by this factory")
    }
}
