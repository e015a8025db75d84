package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import java.io.Serializable

/** A file or folder of the online storage. */
open class Resource(
    override val resourceId: String,
    val name: String,
    val mimeType: String,
    val parentResourceId: String,
    val isContainer: Boolean,
    val size: Long = 0L,
    val lastModified: Long = 0L
) : ResourceBasic, Serializable {

    /** Images and videos open in the media browser. */
    fun isMedia() = !isContainer && (mimeType.startsWith("image/") || mimeType.startsWith("video/"))

    /** The same resource as it was: a renamed or changed one is another value, so lists show the change. */
    override fun equals(other: Any?) = other is Resource && other.resourceId == resourceId && other.name == name &&
        other.mimeType == mimeType && other.parentResourceId == parentResourceId && other.isContainer == isContainer &&
        other.size == size && other.lastModified == lastModified

    override fun hashCode() = resourceId.hashCode()

    override fun toString() = "Resource($resourceId, $name)"
}
