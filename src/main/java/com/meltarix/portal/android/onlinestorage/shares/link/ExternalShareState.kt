package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/** A loaded folder of a shared link and its header. */
data class ExternalShareState(val resources: List<Resource>, val shareInfo: ShareInfo)
