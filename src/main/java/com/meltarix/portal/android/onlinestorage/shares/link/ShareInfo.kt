package com.meltarix.portal.android.onlinestorage.shares.link

/** The share header: expiry (-1 for none), whether it is writable, whether it is a share root, and expanded. */
data class ShareInfo(val expirationMillis: Long, val writable: Boolean, val isShareRoot: Boolean, val isExpanded: Boolean)
