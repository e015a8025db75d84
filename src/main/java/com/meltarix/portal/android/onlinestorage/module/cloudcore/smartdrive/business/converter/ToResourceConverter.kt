/*
 * Maps the server's ResponseInfo descriptions to Resource values by copying seven Info fields in
 * constructor order. The list form drops containers when withFolders is false and converts the
 * rest one by one, keeping their order.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.converter

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo

/** Turns the server's descriptions into resources. */
object ToResourceConverter {
    @JvmStatic
    fun convert(responseInfo: ResponseInfo): Resource = with(responseInfo.info) {
        // The Info's children and the share are not carried over into the Resource.
        Resource(resourceId, name, mimeType, parentResourceId, isContainer, size, lastModified)
    }

    /** The children; folders too unless withFolders is false. */
    @JvmStatic
    fun convert(children: List<ResponseInfo>, withFolders: Boolean): List<Resource> =
        children.filter { withFolders || !it.info.isContainer }.map { convert(it) }
}
