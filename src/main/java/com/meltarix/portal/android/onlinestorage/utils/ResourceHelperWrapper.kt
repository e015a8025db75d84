package com.meltarix.portal.android.onlinestorage.utils

/** Tells ids of resources that exist only locally, not yet on the server. */
class ResourceHelperWrapper {
    fun isTempResource(resourceId: String) = resourceId.startsWith(TEMP_PREFIX)

    companion object {
        const val TEMP_PREFIX = "temp-"
    }
}
