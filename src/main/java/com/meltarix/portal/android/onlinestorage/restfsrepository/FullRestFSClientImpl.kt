package com.meltarix.portal.android.onlinestorage.restfsrepository

import android.content.Context
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import java.io.IOException
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The storage server's REST calls for an account: browse, create, rename, trash, copy, move,
 * search, timeline and share links, and the addresses of file content. The server's base URL is the setting
 * DeveloperPreferences.restFsServerUrl. A failed call throws a SmartDriveException.
 */
class FullRestFSClientImpl {
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var directories: Directories

    @Inject
    lateinit var resourceHelper: ResourceHelper

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /** The resource, with its children when it is a folder. */
    fun getResource(accountId: AccountId, resourceId: String): ResponseInfo =
        toResponseInfo(execute(request(accountId, "resources", resourceId)))

    fun createFolder(accountId: AccountId, parentResourceId: String, name: String): ResponseInfo =
        toResponseInfo(execute(request(accountId, "resources", parentResourceId, "children").post(body("name" to name))))

    fun rename(accountId: AccountId, resourceId: String, newName: String) {
        execute(request(accountId, "resources", resourceId).post(body("name" to newName)))
    }

    fun moveToTrash(accountId: AccountId, resourceIds: List<String>) {
        execute(request(accountId, "trash").post(body("ids" to resourceIds)))
    }

    fun copy(accountId: AccountId, resourceIds: List<String>, targetResourceId: String) {
        execute(request(accountId, "copy").post(body("ids" to resourceIds, "target" to targetResourceId)))
    }

    fun move(accountId: AccountId, resourceIds: List<String>, targetResourceId: String) {
        execute(request(accountId, "move").post(body("ids" to resourceIds, "target" to targetResourceId)))
    }

    /** The files and folders below the folder whose names hold the phrase. */
    fun search(accountId: AccountId, folderResourceId: String, phrase: String): List<ResponseInfo> {
        val url = accountUrl(accountId).addPathSegment("search")
            .addQueryParameter("folder", folderResourceId).addQueryParameter("q", phrase).build()
        return execute(Request.Builder().url(url)).path("results").map(::toResponseInfo)
    }

    /** The account's photos and videos, newest first, from offset: how many there are, and at most limit of them. */
    fun timeline(accountId: AccountId, offset: Int, limit: Int, phrase: String): Pair<Int, List<ResponseInfo>> {
        val url = accountUrl(accountId).addPathSegment("timeline").addQueryParameter("offset", offset.toString())
            .addQueryParameter("limit", limit.toString()).addQueryParameter("q", phrase).build()
        val page = execute(Request.Builder().url(url))
        return page.path("total").asInt() to page.path("items").map(::toResponseInfo)
    }

    /** The link under which the resource is shared; the share is created when there is none. */
    fun createShare(accountId: AccountId, resourceId: String): String =
        execute(request(accountId, "resources", resourceId, "share").post(body())).path("url").asText()

    fun deleteShare(accountId: AccountId, resourceId: String) {
        execute(request(accountId, "resources", resourceId, "share").delete())
    }

    /** Where a file's content is read. */
    fun contentUrl(accountId: AccountId, resourceId: String): HttpUrl =
        accountUrl(accountId).addPathSegments("resources").addPathSegment(resourceId).addPathSegment("content").build()

    /** Where a file named name is written into the folder. */
    fun uploadUrl(accountId: AccountId, parentResourceId: String, name: String): HttpUrl =
        contentUrl(accountId, parentResourceId).newBuilder().addQueryParameter("name", name).build()

    private fun accountUrl(accountId: AccountId) =
        DeveloperPreferences(context).restFsServerUrl.toHttpUrl().newBuilder().addPathSegment("accounts").addPathSegment(accountId.id)

    private fun request(accountId: AccountId, vararg segments: String): Request.Builder {
        val url = accountUrl(accountId)
        segments.forEach { url.addPathSegment(it) }
        return Request.Builder().url(url.build())
    }

    private fun body(vararg fields: Pair<String, Any>) =
        JSON.writeValueAsString(fields.toMap()).toRequestBody(JSON_TYPE)

    private fun execute(request: Request.Builder): JsonNode {
        val response = try {
            ComponentProvider.getApplicationComponent().okHttpClient.newCall(request.build()).execute()
        } catch (e: IOException) {
            throw SmartDriveException(ErrorType.NETWORK_NO_CONNECTION, e)
        }
        response.use {
            if (!it.isSuccessful) {
                val type = if (it.code == 409) ErrorType.GENERAL_DUPLICATE_FOLDER else ErrorType.NETWORK_RESPONSE_UNKNOWN_ERROR
                throw SmartDriveException(type, IOException("HTTP ${it.code}: ${it.body?.string()}"))
            }
            return JSON.readTree(it.body!!.string())
        }
    }

    companion object {
        private val JSON = ObjectMapper()
        private val JSON_TYPE = "application/json".toMediaType()

        /** A resource as the server describes it, with the share it lies in when it has one. */
        @JvmStatic
        fun toResponseInfo(json: JsonNode): ResponseInfo = ResponseInfo(
            ResponseInfo.Info(
                json.path("id").asText(),
                json.path("name").asText(),
                json.path("mimeType").asText(),
                json.path("parentId").asText(),
                json.path("container").asBoolean(),
                json.path("children").map(::toResponseInfo),
                json.path("size").asLong(),
                json.path("lastModified").asLong()
            ),
            json.get("share")?.let {
                ResponseInfo.Shares(listOf(ResponseInfo.Share(it.get("expirationMillis")?.takeIf(JsonNode::isNumber)?.asLong(),
                    ResponseInfo.ResourcePermission(it.path("writable").asBoolean()))))
            }
        )
    }
}
