/*
 * Stores app-wide settings in one private SharedPreferences file: an installation id, the push
 * opt-in, whether the remote app config was fetched, a sampling bucket, and per-account push
 * registration details kept as Jackson JSON. The preferences and the mapper are created lazily on
 * first use, so building the object does not touch storage. Every write goes through apply(),
 * which updates the in-memory values at once and saves them to disk in the background. The push
 * flag can also be watched as a Flowable through the converter.
 */
package com.meltarix.portal.android.onlinestorage.config

import android.content.Context

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.JsonMappingException
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.utils.ModuleSharedPrefsRegistry

import io.reactivex.Flowable

open class AppSettingsPreferences(context: Context,
                                  private val preferencesToRxJavaConverter: PreferencesToRxJavaConverter,
                                  private val bucketProvider: BucketProvider) {
    companion object {
        const val KEY_INSTALLATION_ID = "generated.installation.id"
        private const val KEY_CONFIG_DOWNLOADED = "cloud.appconfig.downloaded"
        private const val KEY_COCOS_BUCKET = "cloud.cocos.bucket"
        private const val KEY_PUSH = "push"
        private const val KEY_PUSH_REGISTRATION_DETAILS = "push.registration.details"

        val APPLICATION_PREFERENCES: String = ModuleSharedPrefsRegistry.APP_SETTINGS_PREFERENCES.preferenceName
    }

    private val preferences by lazy { context.getSharedPreferences(APPLICATION_PREFERENCES, Context.MODE_PRIVATE) }
    private val mapper by lazy { jacksonObjectMapper() }

    /**
     * Uses the same default of true as pushEnabled, so observers and direct reads agree while
     * nothing is stored.
     */
    val pushEnabledObserver: Flowable<Boolean>
        get() = preferencesToRxJavaConverter.observeBoolean(preferences, KEY_PUSH, true)

    /**
     * Returns null until a value has been set.
     */
    open var installationId: String?
        get() = preferences.getString(KEY_INSTALLATION_ID, null)
        set(installationId) {
            preferences.edit()
                    .putString(KEY_INSTALLATION_ID, installationId)
                    .apply()
        }

    open var pushEnabled: Boolean
        get() = preferences.getBoolean(KEY_PUSH, true)
        set(decision) {
            preferences.edit().putBoolean(KEY_PUSH, decision).apply()
        }

    open var appConfigDownloaded: Boolean
        get() = preferences.getBoolean(KEY_CONFIG_DOWNLOADED, false)
        set(downloaded) {
            preferences.edit()
                    .putBoolean(KEY_CONFIG_DOWNLOADED, downloaded)
                    .apply()
        }

    open var cocosBucket: Float
        get() {
            // A stored value of -1 or any negative number means no bucket has been chosen yet.
            var bucket = preferences.getFloat(KEY_COCOS_BUCKET, -1f)
            // no valid bucket stored yet: pick a random one and remember it
            if (!(bucket >= 0f)) {
                bucket = bucketProvider.randomBucket
                // Writing through the setter saves the rolled bucket, so later reads return the
                // same value and do not roll again.
                cocosBucket = bucket
            }
            return bucket
        }
        set(bucket) {
            preferences.edit()
                    .putFloat(KEY_COCOS_BUCKET, bucket)
                    .apply()
        }

    /**
     * Mapping errors are handled inside the reader, so a stored map that does not match the model
     * yields an empty map and is not thrown.
     */
    @Throws(JsonProcessingException::class)
    open fun getPushRegistrationDetails(): MutableMap<AccountId, PushRegistrationDetails> {
        return readPushRegistrationDetailsOrClearOnError()
    }

    @Throws(JsonProcessingException::class)
    open fun setPushRegistrationDetails(registrationDetails: Map<AccountId, PushRegistrationDetails>) {
        // Overwrites the whole stored map. Callers read the map, change it, and write the full map
        // back.
        preferences.edit()
                .putString(KEY_PUSH_REGISTRATION_DETAILS, mapper.writeValueAsString(registrationDetails))
                .apply()
    }

    @Throws(JsonProcessingException::class)
    private fun readPushRegistrationDetailsOrClearOnError(): MutableMap<AccountId, PushRegistrationDetails> {
        try {
            // A missing key and an empty string both skip Jackson and return a new empty mutable
            // map.
            return preferences.getString(KEY_PUSH_REGISTRATION_DETAILS, "")
                    ?.takeIf(String::isNotEmpty)
                    ?.let { mapper.readValue<MutableMap<AccountId, PushRegistrationDetails>>(it) }
                    ?: mutableMapOf()
        } catch (jme: JsonMappingException) {
            // Only JsonMappingException is caught here. Other JsonProcessingExceptions, such as
            // parse errors, reach the caller as declared.
            CrashInfo.submitHandledCrash(jme, "Reading push registration details failed, maybe the model has changed, clearing list")
            // Removing the bad entry means the next read returns an empty map without reporting
            // the error again.
            preferences.edit().apply {
                remove(KEY_PUSH_REGISTRATION_DETAILS)
                // This is the Editor's apply(), called inside Kotlin's apply scope, so the removal
                // is actually committed.
                apply()
            }
        }
        // Reached only after a mapping failure; a successful read returns inside the try.
        return mutableMapOf()
    }
}
