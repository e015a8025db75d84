package com.meltarix.portal.android.onlinestorage.shares.link.network

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo

/** The shared-link calls of the storage server. */
class ExternalShareNetworkRequest(private val externalShareRestApiBuilder: ExternalShareRestApiBuilder) {

    fun getShareDetails(ownerId: String, shareHash: String, resourceId: String, pin: String?): ResponseInfo = notJoined()

    fun renameResource(ownerId: String, shareHash: String, resourceId: String, newName: String, pin: String?): Unit = notJoined()

    fun createContainerResource(ownerId: String, shareHash: String, parentResourceId: String, name: String, pin: String?): Unit = notJoined()

    fun moveResourcesToTrash(ownerId: String, shareHash: String, resourceIds: List<String>, pin: String?): Unit = notJoined()

    /** The storage REST client that makes these calls joins here. */
    private fun notJoined(): Nothing = throw UnsupportedOperationException("The storage server client is not joined yet")

    class ExpiredShareException : Exception()

    class NotFoundException : Exception()

    class PinMissingException : Exception()

    class WrongPinException : Exception()
}
