/*
 * Holds the few resource fields a timeline entry needs and converts them back into a full
 * Resource.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic

/** A timeline entry's resource: just what the timeline shows of it. */
data class ResourceLight(
    override val resourceId: String,
    val name: String,
    val mimeType: String,
    val parentResourceId: String
) : ResourceBasic

/**
 * Copies the four properties in declaration order into Resource's first four arguments; the fifth
 * has no counterpart in ResourceLight, so it is fixed to false.
 */
fun ResourceLight.toResource() = Resource(resourceId, name, mimeType, parentResourceId, false)
