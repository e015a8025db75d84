package com.meltarix.portal.ui.smartinbox

import android.content.Context

/** The smart-inbox permissions (consents) an account can give. */
enum class PermissionType {
    SI_SMART_INBOX,
    SMART_INBOX,
    SHOPPING,
    MANUAL,
    SMART_AD
}

enum class PermissionStatus {
    UNKNOWN,
    INVALID,
    VALID
}

data class PermissionData(val type: PermissionType, val state: PermissionStatus)

/** The smart-inbox state of each account, kept in a SharedPreferences file of its own: onboarding and permissions. */
class SmartInboxPermissionStore(context: Context) {
    private val storage = context.getSharedPreferences("SmartInboxPermissionStore", Context.MODE_PRIVATE)

    /** True until the account's smart-inbox onboarding has been gone through. */
    fun shouldShowSmartInboxOnBoardingWizard(accountUuid: String): Boolean =
        !storage.getBoolean("$accountUuid.onboardingDone", false)

    /** The stored permission, or null when none is known. */
    fun readPermission(accountUuid: String, type: PermissionType): PermissionData? =
        storage.getString(key(accountUuid, type), null)?.let { PermissionData(type, PermissionStatus.valueOf(it)) }

    fun writePermission(accountUuid: String, type: PermissionType, state: PermissionStatus) =
        storage.edit().putString(key(accountUuid, type), state.name).apply()

    private fun key(accountUuid: String, type: PermissionType) = "$accountUuid.${type.name}"
}
