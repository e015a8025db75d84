package com.meltarix.portal.android.onlinestorage.shares.link

/** A shared link: whose share, and its hash. */
data class ExternalShareContext(val ownerId: String, val shareHash: String)
