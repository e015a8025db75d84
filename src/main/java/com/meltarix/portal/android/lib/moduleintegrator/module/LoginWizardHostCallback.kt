package com.meltarix.portal.android.lib.moduleintegrator.module

/** How a login-wizard step reports back to the wizard. */
interface LoginWizardHostCallback {
    fun onActivated()

    fun showError(message: String)
}
