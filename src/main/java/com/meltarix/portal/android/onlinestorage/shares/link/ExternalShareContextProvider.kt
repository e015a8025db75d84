package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/** The shared links opened in this run, their PINs, and which link each seen resource belongs to. */
class ExternalShareContextProvider : ExternalShareContextEditor {
    private val pins = HashMap<ExternalShareContext, String?>()
    private val resourceShares = HashMap<String, ExternalShareContext>()

    override fun addExternalShare(externalShareContext: ExternalShareContext) {
        if (!pins.containsKey(externalShareContext)) pins[externalShareContext] = null
    }

    override fun addExternalShare(externalShareContext: ExternalShareContext, pin: String?) {
        pins[externalShareContext] = pin
    }

    override fun addExternalResources(resources: List<Resource>, externalShareContext: ExternalShareContext) {
        resources.forEach { resourceShares[it.resourceId] = externalShareContext }
    }

    /** The link, with its PIN, that a resource was seen in. */
    fun getExternalShareContext(resourceId: String): ExternalShareContextWithPin? =
        resourceShares[resourceId]?.let { ExternalShareContextWithPin(it, pins[it]) }
}
