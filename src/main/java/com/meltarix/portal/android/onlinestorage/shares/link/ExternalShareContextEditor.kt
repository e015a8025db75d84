package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/** Remembers the shared links opened and the resources seen in them. */
interface ExternalShareContextEditor {
    fun addExternalShare(externalShareContext: ExternalShareContext)

    fun addExternalShare(externalShareContext: ExternalShareContext, pin: String?)

    fun addExternalResources(resources: List<Resource>, externalShareContext: ExternalShareContext)
}
