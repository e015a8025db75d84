/*
 * Stand-in for the sign-in service: the real app signs in through the provider's login service,
 * which cannot be had here. This stand-in accepts exactly the accounts the mail server knows: it
 * asks the mail server for the folder list with the address and password, and a refusal (401) is
 * a failed sign-in.
 */
package com.meltarix.portal.commands.login

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.commands.login.authcodegrant.AuthorizationCodeContainer
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.network.MailCommunicatorProvider
import java.io.IOException
import java.util.UUID

/** Signs in with address and password and stores the account (an account signed in before is kept). */
class AccountSetupCommand(private val emailAddress: String, private val password: String) : Command<Account> {

    @Throws(CommandException::class)
    override fun doCommand(): Account {
        val component = ComponentProvider.getApplicationComponent()
        val authorization = MailCommunicatorProvider.authorization(emailAddress, password)
        val response = try {
            component.mailCommunicatorProvider.mailRetrofitRestInterface.getFolders(authorization, null).execute()
        } catch (e: IOException) {
            throw CommandException("mail server not reachable", e)
        }
        if (response.code() == 401) {
            throw CommandException("sign-in refused", LoginException("unknown address or wrong password"))
        }
        if (!response.isSuccessful) {
            throw CommandException("sign-in failed with ${response.code()}")
        }
        val preferences = component.preferences
        val account = preferences.accounts.firstOrNull { it.email.equals(emailAddress, ignoreCase = true) }
            ?: Account(UUID.randomUUID().toString(), emailAddress)
        account.password = password
        component.specialFolderDetector.detect(account, response.body()?.folders.orEmpty())
        account.save(preferences)
        return preferences.getAccount(account.uuid)!!
    }
}

/** Sign-in with an OAuth authorization code: the authorization service is not part of this app. */
class AccountSetupWithAuthCodeCommand(private val authorizationCodeContainer: AuthorizationCodeContainer) : Command<Account> {
    @Throws(CommandException::class)
    override fun doCommand(): Account =
        throw CommandException("no authorization service for ${authorizationCodeContainer.authorizationCode}")
}
