/* Stand-in for the permission service of the smart inbox (the users' consents), which is not part of this app. */
package com.meltarix.portal.ui.smartinbox

/**
 * Stand-in for the permission service that keeps the accounts' smart-inbox consents: it records no
 * consent for any account, so a reload leaves the stored permissions as they are.
 */
class PermissionService {
    fun readPermissions(accountUuid: String): Map<PermissionType, PermissionStatus> = emptyMap()
}
