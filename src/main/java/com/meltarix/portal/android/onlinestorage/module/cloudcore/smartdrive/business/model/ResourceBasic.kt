package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

/** The least a listed resource knows of itself: its id. */
interface ResourceBasic {
    val resourceId: String
}
