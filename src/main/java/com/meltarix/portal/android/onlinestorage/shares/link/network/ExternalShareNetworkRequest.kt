/*
 * Performs the calls on a shared link: reading a resource's details, renaming, creating a folder,
 * moving items to the trash, and building the read and upload addresses of a file. Each call turns
 * its ids and optional PIN into an address through ExternalShareRestApiBuilder. It then runs
 * synchronously on that builder's OkHttpClient via execute. The result is either the parsed JSON
 * or an exception mapped from the HTTP status. Because execute blocks, these calls must stay off
 * the Android main thread.
 */
package com.meltarix.portal.android.onlinestorage.shares.link.network

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContext
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextWithPin
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The shared-link calls of the storage server; a refused call throws one of the exceptions below or a SmartDriveException. */
class ExternalShareNetworkRequest(private val externalShareRestApiBuilder: ExternalShareRestApiBuilder) {

    /**
     * The response JSON is converted by FullRestFSClientImpl.toResponseInfo; the other calls
     * ignore the response body.
     */
    fun getShareDetails(ownerId: String, shareHash: String, resourceId: String, pin: String?): ResponseInfo =
        FullRestFSClientImpl.toResponseInfo(execute(Request.Builder().url(url(ownerId, shareHash, pin, "resources", resourceId))))

    fun renameResource(ownerId: String, shareHash: String, resourceId: String, newName: String, pin: String?) {
        execute(Request.Builder().url(url(ownerId, shareHash, pin, "resources", resourceId)).post(body("name" to newName)))
    }

    fun createContainerResource(ownerId: String, shareHash: String, parentResourceId: String, name: String, pin: String?) {
        execute(Request.Builder().url(url(ownerId, shareHash, pin, "resources", parentResourceId, "children")).post(body("name" to name)))
    }

    fun moveResourcesToTrash(ownerId: String, shareHash: String, resourceIds: List<String>, pin: String?) {
        // The body is a single JSON object. For example, ids a and b give {"ids":["a","b"]}.
        execute(Request.Builder().url(url(ownerId, shareHash, pin, "trash")).post(body("ids" to resourceIds)))
    }

    /** Where a file of the share is read. */
    fun contentUrl(shareContext: ExternalShareContextWithPin, resourceId: String): HttpUrl =
        externalShareRestApiBuilder.url(shareContext, "resources", resourceId, "content").build()

    /** Where a file named name is written into a folder of the share. */
    fun uploadUrl(shareContext: ExternalShareContextWithPin, parentResourceId: String, name: String): HttpUrl =
        externalShareRestApiBuilder.url(shareContext, "resources", parentResourceId, "content").addQueryParameter("name", name).build()

    /**
     * For owner o, hash h, PIN 1234 and segments resources, r1, children, this yields
     * <server>/share/o/h/resources/r1/children?pin=1234. With a null PIN, the query is left off.
     */
    private fun url(ownerId: String, shareHash: String, pin: String?, vararg segments: String) =
        externalShareRestApiBuilder.url(ExternalShareContextWithPin(ExternalShareContext(ownerId, shareHash), pin), *segments).build()

    /**
     * The pairs become a map, so a repeated key keeps its last value, and Jackson writes the map
     * as one JSON object.
     */
    private fun body(vararg fields: Pair<String, Any>) = JSON.writeValueAsString(fields.toMap()).toRequestBody(JSON_TYPE)

    private fun execute(request: Request.Builder): JsonNode {
        val response = try {
            externalShareRestApiBuilder.okHttpClient.newCall(request.build()).execute()
        } catch (e: IOException) {
            throw SmartDriveException(ErrorType.NETWORK_NO_CONNECTION, e)
        }
        response.use {
            // The known statuses are checked before isSuccessful, because all of them are non-2xx
            // and would otherwise fall into the generic error. use closes the response on every
            // path.
            when (it.code) {
                401 -> throw PinMissingException()
                403 -> throw WrongPinException()
                404 -> throw NotFoundException()
                409 -> throw SmartDriveException(ErrorType.GENERAL_DUPLICATE_FOLDER, IOException("HTTP 409"))
                410 -> throw ExpiredShareException()
            }
            if (!it.isSuccessful) throw SmartDriveException(ErrorType.NETWORK_RESPONSE_UNKNOWN_ERROR, IOException("HTTP ${it.code}: ${it.body?.string()}"))
            return JSON.readTree(it.body!!.string())
        }
    }

    class ExpiredShareException : Exception()

    class NotFoundException : Exception()

    class PinMissingException : Exception()

    class WrongPinException : Exception()

    private companion object {
        val JSON = ObjectMapper()
        val JSON_TYPE = "application/json".toMediaType()
    }
}
