package com.meltarix.portal.android.mail.tracking.data

/** What tracking knows of an account. */
data class TrackingAccountInfo(val uuid: String, val accountId: Long, val trackingPermissions: TrackingPermissions)

