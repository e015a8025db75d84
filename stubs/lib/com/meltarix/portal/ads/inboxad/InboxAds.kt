/*
 * Stand-in for the inbox-ad services (the ad server and its delivery of ads into the mail list):
 * ads are not part of this app, so no ad is ever loaded, stored or shown. The classes keep the
 * members the mail sync and the mail list call.
 */
package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.account.Account
import timber.log.Timber

/** An inbox ad as stored for the mail list. */
data class InboxAdData(val uuid: String, val contentUrl: String, val nmaUri: String)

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

/** Puts the loaded inbox ads into the mail list; there are none to put. */
class InboxAdDbInserter {
    fun refreshInboxAds(account: Account) = Timber.v("No inbox ads to insert for %s", account.email)
}

/** Removes expired inbox ads from a folder; with no ads stored, none expire. */
class InboxAdDeleter {
    fun deleteExpiredInboxAds(account: Account, folderId: Long) =
        Timber.v("No inbox ads to expire in folder %s of %s", folderId, account.email)
}
