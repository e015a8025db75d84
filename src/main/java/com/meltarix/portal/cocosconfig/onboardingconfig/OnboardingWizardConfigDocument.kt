package com.meltarix.portal.cocosconfig.onboardingconfig

/** The onboarding wizard's remote configuration: its reference name and switches. */
class OnboardingWizardConfigDocument(var configReferenceName: String? = null, var settings: Map<String, Any?> = emptyMap())
