package com.meltarix.portal.android.onlinestorage.advertising.pcl

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PCLProvider
import com.meltarix.android.pcl.validation.DisplayFilterValidator
import com.meltarix.portal.android.lib.util.Optional
import kotlinx.coroutines.runBlocking

class CloudPclProvider(private val pCLProvider: PCLProvider, private val localPclValidator: LocalPclValidator) {
    /**
     * The first stored message that the place's validator and the local validator accept, counted as shown; none
     * while the message store holds none that fits.
     */
    fun getMessageToDisplay(validator: PCLDisplayFilterValidator): Optional<PCLMessage> = Optional.ofNullable(runBlocking {
        pCLProvider.getMessageToDisplay(object : DisplayFilterValidator<CloudPclDisplayFilter>(CloudPclDisplayFilter::class.java) {
            override suspend fun isValid(displayFilter: CloudPclDisplayFilter, displayCount: Int, tag: String?) =
                validator.isValid(displayFilter, displayCount, tag) && localPclValidator.isValid(displayFilter, displayCount)
        })
    }?.also { pCLProvider.markDisplayed(it) })
}
