/*
 * Builds the Retrofit client of the mail REST API when it is first needed and caches it together
 * with the base URL it was built for. Each read of mailRetrofitRestInterface reads the setting
 * again and rebuilds the client when it has changed. getMailCommunicator looks the account up by
 * id or uuid in a new Preferences and wraps the shared client with that account's Basic
 * Authorization header.
 */
package com.meltarix.portal.network

import android.content.Context
import android.util.Base64
import androidx.preference.PreferenceManager
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.network.interfaces.MailRetrofitRestInterface
import de.web.mobile.android.mail.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Hands out the mail REST API. Its base URL is the setting [BASE_URL_KEY] in the default shared
 * preferences, else R.string.mail_rest_base_url; the client is rebuilt when the setting changes.
 */
class MailCommunicatorProvider(private val context: Context) {

    /**
     * Null until the first build, so the first read always builds, because getBaseUrl never
     * returns null.
     */
    private var builtFor: String? = null
    private var restInterface: MailRetrofitRestInterface? = null

    /**
     * Synchronized so that concurrent readers cannot build the client at the same time or see
     * restInterface and builtFor out of step.
     */
    @get:Synchronized
    val mailRetrofitRestInterface: MailRetrofitRestInterface
        get() {
            val baseUrl = getBaseUrl(context)
            if (baseUrl != builtFor) {
                restInterface = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(OkHttpClient())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(JacksonConverterFactory.create(
                        ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)))
                    .build()
                    .create(MailRetrofitRestInterface::class.java)
                builtFor = baseUrl
            }
            // Not null here: the client was either built just now or on an earlier read with the
            // same URL.
            return restInterface!!
        }

    /** The REST API with the Authorization header of the stored account. */
    fun getMailCommunicator(accountId: Long): MailCommunicator =
        communicatorFor(Preferences(context).getAccount(accountId), accountId)

    fun getMailCommunicator(accountUuid: String?): MailCommunicator =
        communicatorFor(Preferences(context).getAccount(accountUuid), accountUuid)

    /**
     * A missing account throws IllegalStateException naming the id or uuid that was looked up.
     */
    private fun communicatorFor(account: Account?, key: Any?): MailCommunicator {
        account ?: throw IllegalStateException("no account $key")
        // The header is built on each call from the account's stored email and password.
        return MailCommunicator(mailRetrofitRestInterface, authorization(account.email, account.password))
    }

    companion object {
        const val BASE_URL_KEY = "mail_rest_base_url"

        /**
         * A stored setting always takes precedence; the resource is used only when nothing is
         * stored under BASE_URL_KEY.
         */
        @JvmStatic
        fun getBaseUrl(context: Context): String =
            PreferenceManager.getDefaultSharedPreferences(context).getString(BASE_URL_KEY, null)
                ?: context.getString(R.string.mail_rest_base_url)

        /**
         * The Authorization header of every mail REST call: Basic with login and password.
         */
        @JvmStatic
        fun authorization(login: String, password: String): String =
            "Basic " + Base64.encodeToString("$login:$password".toByteArray(), Base64.NO_WRAP)
    }
}
