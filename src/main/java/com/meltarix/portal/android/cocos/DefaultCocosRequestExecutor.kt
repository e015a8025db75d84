/*
 * Builds one POST request per call from the setup, sends it asynchronously through the OkHttp
 * client and reports to the callback: the mapped configuration on success, or a CocosException for
 * a bad server URL, a network failure, a status outside 2xx, unreadable JSON, or JSON that does
 * not fit the target type. The secondary constructor turns a CocosConfiguration into a CocosSetup,
 * so both constructors use the same request path.
 */
package com.meltarix.portal.android.cocos

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.cocos.configurationtypes.ConfigurationType
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

/**
 * Asks the server for the configuration of the given type: POST {serverUrl}/configurations/{type}
 * (/{bundleId} when the setup names one) with the context as JSON (draft=true for the unpublished draft), and maps the JSON answer to T.
 * A configuration that does not fit T fails with an IllegalArgumentException as the cause.
 */
class DefaultCocosRequestExecutor<T>(
    private val setup: CocosSetup,
    private val type: JavaType,
    private val draft: Boolean,
    private val configurationType: ConfigurationType,
    private val okHttpClient: OkHttpClient
) : CocosRequestExecutor<T> {

    /** For a client configuration of an app part: its endpoint, bundle, context and identifying headers. */
    constructor(configuration: CocosConfiguration, type: JavaType, draft: Boolean, configurationType: ConfigurationType, okHttpClient: OkHttpClient) :
        this(object : CocosSetup {
            // Getters, not stored copies, so each request reads the configuration's current
            // endpoint, bundle, context and header values.
            override val serverUrl get() = configuration.cocosEndpointUrl
            override val bundleId get() = configuration.cocosBundleId
            override val headers get() = mapOf("User-Agent" to configuration.defaultUserAgent, "X-UI-App" to configuration.xUiAppHeader)
            override fun getCocosContext() = configuration.cocosContext
        }, type, draft, configurationType, okHttpClient)

    /**
     * Unknown JSON fields are ignored, so the server can send fields that T does not declare
     * without the mapping failing.
     */
    private val mapper = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    override fun executeCocosRequest(callback: CocosCallback<T>) {
        // A null bundle id adds nothing, and "mail" adds "/mail"; a trailing slash on the server
        // URL is trimmed first, so a URL with or without one gives the same path.
        val bundle = setup.bundleId?.let { "/$it" } ?: ""
        val url = "${setup.serverUrl.trimEnd('/')}/configurations/${configurationType.name}$bundle".toHttpUrlOrNull()
        // toHttpUrlOrNull gives null for a string that is not an http or https URL, for example
        // one without a scheme; that is reported as an error and no request is sent.
        if (url == null) {
            callback.onError(CocosException("Bad cocos server url: ${setup.serverUrl}"))
            return
        }
        // The context is serialized with the same mapper; the draft flag is added as a query
        // parameter, so a published request carries draft=false.
        val body = mapper.writeValueAsString(setup.getCocosContext()).toRequestBody(JSON)
        val request = Request.Builder()
            .url(url.newBuilder().addQueryParameter("draft", draft.toString()).build())
            .post(body)
            .apply { setup.headers.forEach { (name, value) -> header(name, value) } }
            .build()
        // enqueue returns at once; OkHttp later calls exactly one of these two methods on its own
        // thread.
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.onError(CocosException("Cocos request failed", e))
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response and its body on every path, the early returns included.
                response.use {
                    // Any status outside 200 to 299, for example 404, is an error, and the body is
                    // not read.
                    if (!it.isSuccessful) {
                        callback.onError(CocosException("Cocos answered HTTP ${it.code}"))
                        return
                    }
                    val result: T = try {
                        // Reading a tree first separates the two failures: readTree throws an
                        // IOException for malformed JSON, while convertValue throws an
                        // IllegalArgumentException when well-formed JSON does not fit type.
                        mapper.convertValue(mapper.readTree(it.body!!.string()), type)
                    } catch (e: IllegalArgumentException) {
                        callback.onError(CocosException("Configuration does not fit ${type.rawClass.simpleName}", e))
                        return
                    } catch (e: IOException) {
                        callback.onError(CocosException("Unreadable configuration", e))
                        return
                    }
                    callback.onSuccess(result)
                }
            }
        })
    }

    private companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
