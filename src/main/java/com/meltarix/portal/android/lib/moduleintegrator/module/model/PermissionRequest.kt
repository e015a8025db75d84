package com.meltarix.portal.android.lib.moduleintegrator.module.model

/** A permission that a login-wizard step needs, with the texts for a denial. */
data class PermissionRequest(
    val permission: String,
    val deniedMessage: String,
    val gotoSettingsMessage: String
)
