package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation
import com.meltarix.portal.network.responses.RestMessageHeaderResponse
import com.meltarix.portal.network.responses.RestMessagesHeadersListResponse

/** Runs the mail server's composite search for an account. */
class SearchRequestExecutor {

    /** The found headers, grouped by the uri of their folder in the order found; no query finds nothing. */
    @Throws(CommandException::class)
    fun searchForMessages(accountUuid: String, query: CompositeMailQueryRepresentation?): Map<String, List<RestMessageHeaderResponse>> =
        search(accountUuid, query).mails.groupBy { it.folderURI }

    /** How many mails the query finds in all. */
    @Throws(CommandException::class)
    fun count(accountUuid: String, query: CompositeMailQueryRepresentation): Int = search(accountUuid, query).totalCount

    private fun search(accountUuid: String, query: CompositeMailQueryRepresentation?): RestMessagesHeadersListResponse {
        query ?: return RestMessagesHeadersListResponse()
        return communicator(accountUuid).call { api, auth -> api.searchForMessages(auth, query) }.body()
            ?: RestMessagesHeadersListResponse()
    }
}
