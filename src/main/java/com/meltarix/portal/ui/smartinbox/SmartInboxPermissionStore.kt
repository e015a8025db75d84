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

/** The accounts' smart-inbox permissions as last read from the permission service. */
class SmartInboxPermissionStore(context: Context) {
    private val values = context.getSharedPreferences("SmartInboxPermissions", Context.MODE_PRIVATE)

    /** The stored permission, or null when none is known. */
    fun readPermission(accountUuid: String, type: PermissionType): PermissionData? =
        values.getString(key(accountUuid, type), null)?.let { PermissionData(type, PermissionStatus.valueOf(it)) }

    fun writePermission(accountUuid: String, type: PermissionType, state: PermissionStatus) =
        values.edit().putString(key(accountUuid, type), state.name).apply()

    private fun key(accountUuid: String, type: PermissionType) = "$accountUuid.${type.name}"
}
