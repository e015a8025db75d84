package com.meltarix.portal.core.restmail.sync

/** A mail of a virtual folder by its remote uid, and whether it is synced. */
data class VirtualMailItem(val uid: String, val isSynced: Boolean)
