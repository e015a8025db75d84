/*
 * Fetches inbox ads for an account through its mail communicator, passing the query parameters
 * along. An unsuccessful response, a null body or any thrown exception (which is logged) all yield
 * an empty list, so callers cannot tell a failure from having no ads.
 */
package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.network.MailCommunicatorProvider
import dagger.Reusable
import timber.log.Timber

@Reusable
class SmAdiCommunicator(private val mailCommunicatorProvider: MailCommunicatorProvider) {

    fun downloadInboxAds(accountId: String?, queryParams: Map<String, String>): List<InboxAdResponse> {
        var inboxAds = emptyList<InboxAdResponse>()
        try {
            val response = mailCommunicatorProvider.getMailCommunicator(accountId).getInboxAds(queryParams)

            if (response.isSuccessful) {
                inboxAds = response.body() ?: emptyList()
            }
        } catch (exception: Exception) {
            Timber.e(exception, "InboxAds could not be retrieved at the moment")
        }

        return inboxAds
    }
}
