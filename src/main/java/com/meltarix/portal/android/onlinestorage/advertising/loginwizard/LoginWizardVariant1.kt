/*
 * Resolves every text from the given context once, at construction, so a language change needs a
 * new instance. It shares subline, disclaimer and button strings with the default variant, differs
 * in the headline, and gives no layout or animation resource.
 */
package com.meltarix.portal.android.onlinestorage.advertising.loginwizard

import android.content.Context
import com.meltarix.portal.android.onlinestorage.module.R

/** The auto-upload step of A/B variant 1: a shorter text, no animation. */
class LoginWizardVariant1(context: Context) : LoginWizardVariant {
    override val headline = context.getString(R.string.cloud_login_wizard_autoupload_headline_variant_1)
    override val subline = context.getString(R.string.cloud_login_wizard_autoupload_subline)
    override val disclaimer = context.getString(R.string.cloud_login_wizard_autoupload_disclaimer)
    override val layoutResource: Int? = null
    override val animationResource: Int? = null
    override val activateButtonText = context.getString(R.string.cloud_login_wizard_autoupload_activate)
    override val skipButtonText = context.getString(R.string.cloud_login_wizard_autoupload_skip)
    /**
     * A fixed string, not a resource, so it stays the same in every language.
     */
    override val trackingLabel = "autoupload_variant_1"
}
