package com.meltarix.portal.ui.smartinbox

import android.content.Context

/** The smart-inbox state of each account, kept in a SharedPreferences file of its own. */
class SmartInboxPermissionStore(context: Context) {
    private val storage = context.getSharedPreferences("SmartInboxPermissionStore", Context.MODE_PRIVATE)

    /** True until the account's smart-inbox onboarding has been gone through. */
    fun shouldShowSmartInboxOnBoardingWizard(accountUuid: String): Boolean =
        !storage.getBoolean("$accountUuid.onboardingDone", false)
}
