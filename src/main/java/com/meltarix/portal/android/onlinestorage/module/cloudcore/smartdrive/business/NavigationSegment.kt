package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/** One folder on the way from the root to the folder shown. */
data class NavigationSegment(val resource: Resource)
