/*
 * Keeps the shared links connected to an account as ConnectedShare records keyed by share hash.
 * The records live in one ConcurrentHashMap held by the companion object, so every instance of the
 * repository in the process sees the same entries. createOrUpdateConnectedShare stores records
 * built from server responses, and updateConnectedShareOnError patches them. The other two methods
 * look up or remove a record by hash. The map is never written to storage, so it starts empty in
 * each process.
 */
package com.meltarix.portal.android.onlinestorage.shares

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContext

class ConnectedSharesRepository(private val onlineStorageAccountManager: OnlineStorageAccountManager, private val shareExpirityDecider: ShareExpirityDecider, private val externalShareAlteredEventBus: ExternalShareAlteredEventBus, private val userInfoRepository: UserInfoRepository) {
    /** Marks a connected share expired (shareExpirationMillis) or PIN-protected. */
    fun updateConnectedShareOnError(
        accountId: AccountId,
        externalShareContext: ExternalShareContext,
        shareExpirationMillis: Long? = null,
        hasPin: Boolean? = null
    ) {
        // A hash with no record is ignored, so only a share stored earlier by
        // createOrUpdateConnectedShare can be patched.
        val share = connectedShares[externalShareContext.shareHash] ?: return
        // Null arguments keep the stored values: a record with expiry 5000 and no PIN, updated
        // with hasPin true only, ends with expiry 5000 and a PIN.
        connectedShares[externalShareContext.shareHash] = share.copy(
            expirationMillis = shareExpirationMillis ?: share.expirationMillis,
            hasPin = hasPin ?: share.hasPin
        )
    }

    fun isShareConnected(externalShareContext: ExternalShareContext) = connectedShares.containsKey(externalShareContext.shareHash)

    fun deleteShare(shareHash: String) {
        connectedShares.remove(shareHash)
    }

    fun createOrUpdateConnectedShare(accountId: AccountId, externalShareContext: ExternalShareContext, responseInfo: ResponseInfo) {
        // Replaces any record for the hash; the PIN flag starts false, and the expiry comes from
        // the response's first share entry, or null when there is none.
        connectedShares[externalShareContext.shareHash] =
            ConnectedShare(accountId, externalShareContext, responseInfo.info.name, responseInfo.share?.share?.firstOrNull()?.expirationMillis, false)
    }

    /** A shared link connected to an account. */
    data class ConnectedShare(
        val accountId: AccountId,
        val externalShareContext: ExternalShareContext,
        val name: String,
        val expirationMillis: Long?,
        val hasPin: Boolean
    )

    private companion object {
        /** The shares connected in this run of the app. */
        val connectedShares = java.util.concurrent.ConcurrentHashMap<String, ConnectedShare>()
    }
}
