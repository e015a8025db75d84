/*
 * Turns the provider's optional message for the explorer location into a nullable value for list
 * screens.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PCLDisplayFilterValidator
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclLocation

/** The in-app message a resource list shows, if any. */
class ResourceListPclHelper(private val cloudPclProvider: CloudPclProvider) {
    /**
     * Builds a new filter for the explorer location on every call. An empty result becomes null
     * instead of being read with get(), which would throw.
     */
    fun getMessageToDisplay(): PCLMessage? =
        cloudPclProvider.getMessageToDisplay(PCLDisplayFilterValidator(PclLocation.EXPLORER)).let { if (it.isPresent) it.get() else null }
}
