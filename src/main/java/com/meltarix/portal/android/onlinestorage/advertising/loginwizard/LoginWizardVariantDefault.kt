/*
 * Resolves every text from the context at construction. The animation is the raw resource
 * cloud_empty_state_folder, and no layout resource is given. Subline, disclaimer and button
 * strings are shared with LoginWizardVariant1, so editing those resources changes both variants.
 */
package com.meltarix.portal.android.onlinestorage.advertising.loginwizard

import android.content.Context
import com.meltarix.portal.android.onlinestorage.module.R

/** The auto-upload step as it is usually shown. */
class LoginWizardVariantDefault(context: Context) : LoginWizardVariant {
    override val headline = context.getString(R.string.cloud_login_wizard_autoupload_headline)
    override val subline = context.getString(R.string.cloud_login_wizard_autoupload_subline)
    override val disclaimer = context.getString(R.string.cloud_login_wizard_autoupload_disclaimer)
    override val layoutResource: Int? = null
    override val animationResource: Int? = R.raw.cloud_empty_state_folder
    override val activateButtonText = context.getString(R.string.cloud_login_wizard_autoupload_activate)
    override val skipButtonText = context.getString(R.string.cloud_login_wizard_autoupload_skip)
    /**
     * A fixed string, not a resource, so it stays the same in every language.
     */
    override val trackingLabel = "autoupload_default"
}
