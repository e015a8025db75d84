package com.meltarix.android.pcl.persistance

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.meltarix.android.pcl.controller.CocosPCLConfiguration
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.validation.DisplayFilterValidator
import com.meltarix.portal.android.cocos.CocosCallback
import com.meltarix.portal.android.cocos.CocosException
import com.meltarix.portal.android.cocos.DefaultCocosRequestExecutor
import com.meltarix.portal.android.cocos.TypeConstructor
import com.meltarix.portal.android.cocos.configurationtypes.ConfigurationType
import okhttp3.OkHttpClient
import timber.log.Timber

/** The in-app messages kept in one store: fetched from the remote configuration, picked by the app's validator. */
class PCLProvider(val database: PclDatabase) {
    private val mapper = jacksonObjectMapper()

    /** Replaces the stored messages with those of the remote configuration once they arrive. */
    fun update(configuration: CocosPCLConfiguration, okHttpClient: OkHttpClient) =
        DefaultCocosRequestExecutor<PclDocument>(configuration, TypeConstructor.constructType(PclDocument::class.java), false,
            PclConfigurationType(), okHttpClient).executeCocosRequest(object : CocosCallback<PclDocument> {
            override fun onSuccess(result: PclDocument) {
                database.messages = result.messages
            }

            override fun onError(exception: CocosException) = Timber.w(exception, "In-app messages not fetched")
        })

    /** The first stored message whose display filter the validator accepts, given how often it was shown. */
    suspend fun <T> getMessageToDisplay(validator: DisplayFilterValidator<T>): PCLMessage? = database.messages.firstOrNull {
        validator.isValid(mapper.convertValue(it.displayFilter, validator.displayFilterClass), database.displayCount(it.id), it.tag)
    }

    fun markDisplayed(message: PCLMessage) = database.countDisplay(message.id)

    /** The remote configuration's document of in-app messages. */
    class PclDocument(var messages: List<PCLMessage> = emptyList())

    private class PclConfigurationType : ConfigurationType("pcl")
}
