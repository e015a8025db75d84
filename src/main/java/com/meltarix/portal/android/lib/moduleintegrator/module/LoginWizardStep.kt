/*
 * Describes one login wizard screen. Layout, headline, subline, disclaimer and animation are
 * optional and default to null; each step must supply its permissions, button labels, tracking
 * label and both button callbacks.
 */
package com.meltarix.portal.android.lib.moduleintegrator.module

import com.meltarix.portal.android.lib.moduleintegrator.module.model.PermissionRequest

interface LoginWizardStep {

    val layoutResource: Int?
        get() = null

    val headline: String?
        get() = null

    val subline: String?
        get() = null

    val disclaimer: String?
        get() = null

    val animationResource: Int?
        get() = null

    val requiredPermissions: List<PermissionRequest>

    val activateButtonText: String

    val skipButtonText: String

    fun onSkipButtonClicked()

    fun onPositiveClickedAndPermissionsAreGranted()

    val trackingLabel: String
}
