package com.meltarix.portal.helper

import com.meltarix.portal.account.Account
import com.meltarix.portal.model.TrustedIconUrl
import com.meltarix.portal.network.responses.RestMessageHeaderResponse

/**
 * The seal and brand logo of a trusted sender's mail. The trust service that hands them out is not
 * part of this app, so a mail gets none.
 */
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
