/*
 * Stand-in for the sign-in service's OAuth2 login (its access and refresh tokens): accounts here sign
 * in with a password and hold no tokens, so revoking an account's tokens is only logged.
 */
package com.meltarix.portal.commands.login

import com.meltarix.portal.account.Account
import timber.log.Timber

class OAuth2LoginController {
    fun revokeTokens(account: Account) = Timber.v("No OAuth2 tokens to revoke for %s", account.email)
}
