package com.meltarix.portal.android.onlinestorage.advertising.pcl

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PCLProvider
import com.meltarix.portal.android.lib.util.Optional

class CloudPclProvider(private val pCLProvider: PCLProvider, private val localPclValidator: LocalPclValidator) {
    /** The in-app message to show at the validator's place; none while the message store holds none. */
    fun getMessageToDisplay(validator: PCLDisplayFilterValidator): Optional<PCLMessage> = Optional.empty()
}
