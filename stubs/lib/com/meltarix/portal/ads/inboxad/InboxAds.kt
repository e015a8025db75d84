/*
 * Stand-in for the inbox-ad services (the ad server and its delivery of ads into the mail list):
 * ads are not part of this app, so the server has no ad unless a test hands it some, and no ad is
 * stored or shown. The classes keep the members the mail sync and the mail list call.
 */
package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.account.Account
import com.meltarix.portal.network.MailCommunicator
import retrofit2.Response
import timber.log.Timber

/** The inbox-ad server: it has no ads, unless a test hands it some. */
object InboxAdServer {
    @Volatile
    var ads: List<InboxAdResponse> = emptyList()
}

/** The mail API's inbox-ad request, answered by [InboxAdServer]. */
@Suppress("UNUSED_PARAMETER")
fun MailCommunicator.getInboxAds(queryParams: Map<String, String>): Response<List<InboxAdResponse>> = Response.success(InboxAdServer.ads)

/** The stored inbox ads. */
interface InboxAdDao {
    fun getInboxAd(uuid: String): InboxAdData?

    fun markAsRead(uuid: String)
}

/** The ad store of this app: it holds no ads. */
class NoInboxAdDao : InboxAdDao {
    override fun getInboxAd(uuid: String): InboxAdData? = null

    override fun markAsRead(uuid: String) = Unit
}

/** Loads the inbox ads of a folder type from the ad server; there is none here. */
class UimInboxAdLoader {
    fun retrieveInboxAdsForFolderType(account: Account, folderType: Int) =
        Timber.v("No inbox ads for %s, folder type %s", account.email, folderType)
}

/**
 * Fetches the account's inbox ads and converts them; placing them among the mails is the ad
 * service's part and not rebuilt here, so none reaches the mail list.
 */
class InboxAdDbInserter(private val smAdiCommunicator: SmAdiCommunicator, private val converter: InboxAdResponseConverter) {
    fun refreshInboxAds(account: Account): List<InboxAdData> =
        converter.convertInboxAdResponses(smAdiCommunicator.downloadInboxAds(account.uuid, emptyMap()), account.uuid)
            .also { Timber.v("%d inbox ads for %s, none placed", it.size, account.email) }
}

/** Removes expired inbox ads from a folder; with no ads stored, none expire. */
class InboxAdDeleter {
    fun deleteExpiredInboxAds(account: Account, folderId: Long) =
        Timber.v("No inbox ads to expire in folder %s of %s", folderId, account.email)
}
