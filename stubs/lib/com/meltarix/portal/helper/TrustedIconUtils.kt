/*
 * Stand-in for the trusted-sender icon service (seals and brand logos of verified senders), which
 * is not part of this app: a mail gets no icons.
 */
package com.meltarix.portal.helper

import com.meltarix.portal.account.Account
import com.meltarix.portal.model.TrustedIconUrl
import com.meltarix.portal.network.responses.RestMessageHeaderResponse

/** The seal and brand logo of a trusted sender's mail. */
class TrustedIconUtils private constructor() {

    fun initTrustedMailIcons(message: RestMessageHeaderResponse): TrustedIconUrl? = null

    companion object {
        private val instance = TrustedIconUtils()

        @JvmStatic
        fun getInstance(accountId: Long): TrustedIconUtils = instance

        @JvmStatic
        fun getInstance(account: Account): TrustedIconUtils = instance
    }
}
