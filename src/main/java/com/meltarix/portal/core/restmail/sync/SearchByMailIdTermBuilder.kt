/*
 * Builds a search query that matches mails by id. The query holds at most the given number of ids,
 * and its numeric limit equals the count of ids it holds.
 */
package com.meltarix.portal.core.restmail.sync

import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation
import com.meltarix.portal.network.requests.SingleMailQueryRepresentation

/**
 * Utility for generating terms
 */
object SearchByMailIdTermBuilder {

    /**
     * Generates comma separated mail id terms based on [Collection] of ids.
     */
    @JvmStatic
    fun generateCommaSeparatedMailIds(mailUids: Collection<String>, amount: Int): String {
        // Keeps the first min(size, amount) ids in iteration order, so ids a, b and c with amount
        // 2 give "a,b". An empty collection gives an empty term.
        return mailUids.toMutableList()
            .take(mailUids.size.coerceAtMost(amount))
            .joinToString(",") { it }
    }

    /**
     * Generates query representation based on provided mail uids.
     */
    @JvmStatic
    fun generateCompositeMailQueryRepresentation(
        mailUids: Collection<String>,
        searchLimit: Int
    ): CompositeMailQueryRepresentation {
        // For 150 ids and a limit of 100, the term lists 100 ids and the passed count is 100.
        return CompositeMailQueryRepresentation(
            null,
            listOf(
                SingleMailQueryRepresentation(
                    listOf("mail.id.in:" + generateCommaSeparatedMailIds(mailUids, searchLimit)))
            ),
            null,
            null,
            mailUids.size.coerceAtMost(searchLimit),
            null,
            null,
            null,
            null
        )
    }
}
