/*
 * Wraps one remote configuration request in an RxJava Completable. Subscribing builds a
 * DefaultCocosRequestExecutor for configuration type "faq", which parses the reply into
 * FaqConfiguration. Its callback either stores the url in FaqConfig and completes, or passes the
 * CocosException on as the Completable's error. Nothing is requested until subscription, and each
 * subscription builds a new executor and makes its own request.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help

import android.content.Context
import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.cocos.CocosCallback
import com.meltarix.portal.android.cocos.CocosException
import com.meltarix.portal.android.cocos.DefaultCocosRequestExecutor
import com.meltarix.portal.android.cocos.TypeConstructor
import com.meltarix.portal.android.cocos.configurationtypes.ConfigurationType
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.cocos.setup.AppSettingsCocosSetup
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation
import io.reactivex.Completable
import okhttp3.OkHttpClient

/** Fetches the FAQ configuration (type "faq") from the remote configuration (cocos) server into FaqConfig. */
class FaqCommandProvider(private val context: Context, private val onlineStorageAccountManager: OnlineStorageAccountManager, private val packageInformation: PackageInformation, private val faqConfig: FaqConfig, private val developerPreferences: DeveloperPreferences, private val okHttpClient: OkHttpClient, private val appSettingsPreferences: AppSettingsPreferences) {

    /**
     * Draft configuration is asked for only when the build is a debug build and the developer
     * setting cocosDraft is on. The current account list is turned into an array for the setup on
     * every subscription.
     */
    fun getFaqCommand(): Completable = Completable.create { emitter ->
        DefaultCocosRequestExecutor<FaqConfiguration>(
            AppSettingsCocosSetup(context, onlineStorageAccountManager.listOfAccounts.toTypedArray(), packageInformation, appSettingsPreferences),
            TypeConstructor.constructType(FaqConfiguration::class.java),
            HostBuildConfig.isDebug() && developerPreferences.cocosDraft,
            object : ConfigurationType("faq") {},
            okHttpClient
        ).executeCocosRequest(object : CocosCallback<FaqConfiguration> {
            override fun onSuccess(result: FaqConfiguration) {
                // A reply without "url" leaves url null, and that null is passed to FaqConfig as
                // it is.
                faqConfig.faqUrl = result.url
                // Completion is signalled only after the address has been handed to FaqConfig.
                emitter.onComplete()
            }

            // The error ends the Completable. Nothing is retried here.
            override fun onError(exception: CocosException) = emitter.onError(exception)
        })
    }

    /** The FAQ configuration's JSON. */
    class FaqConfiguration {
        /**
         * Binds the JSON field "url" to this property. It stays null when the field is absent.
         */
        @JsonProperty("url")
        var url: String? = null
    }
}
