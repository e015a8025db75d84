package com.meltarix.portal.android.onlinestorage.advertising.loginwizard

/** The texts, layout and animation of the auto-upload login-wizard step. */
interface LoginWizardVariant {
    val headline: String
    val subline: String
    val disclaimer: String
    val layoutResource: Int?
    val animationResource: Int?
    val activateButtonText: String
    val skipButtonText: String
    val trackingLabel: String
}
