package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

/** The server's description of a resource: what it is, its children, and the share it is in. */
class ResponseInfo(val info: Info, val share: Shares? = null) {

    class Info(
        val resourceId: String,
        val name: String,
        val mimeType: String,
        val parentResourceId: String,
        val isContainer: Boolean,
        val children: List<ResponseInfo> = emptyList(),
        val size: Long = 0L,
        val lastModified: Long = 0L
    )

    class Shares(val share: List<Share>)

    class Share(val expirationMillis: Long?, val resourcePermission: ResourcePermission)

    class ResourcePermission(val writable: Boolean)
}
