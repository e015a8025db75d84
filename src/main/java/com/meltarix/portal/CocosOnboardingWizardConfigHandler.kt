package com.meltarix.portal

import android.content.Context
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingWizardConfigDocument
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper

/** Applies the onboarding wizard's remote configuration to the block the app reads it from. */
class CocosOnboardingWizardConfigHandler(private val context: Context) {
    fun handle(document: OnboardingWizardConfigDocument) = OnboardingWizardConfigSharedPrefWrapper(context)
        .replace(document.settings + (OnboardingWizardConfigSharedPrefWrapper.CONFIG_REFERENCE_NAME to document.configReferenceName))
}
