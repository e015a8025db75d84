/*
 * Signs an account in through the automatic setup command and wraps any LoginException back out of
 * Rx's wrapping. It then stores the account as last used, starts a folder listing, triggers a
 * refresh and returns the account's uuid. The remaining members look up accounts in preferences
 * and collect login wizard steps from the enabled modules.
 */
package com.meltarix.portal.ui.login

import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.helper.refresh.MailRefresherProvider
import com.meltarix.portal.modules.ModuleApiAdapter
import com.meltarix.portal.service.UserActionServiceHelper

/**
 * The mail app's side of the login: a signed-in account becomes the one shown, its folder list is
 * fetched and its synced folders (the inbox first) are refreshed.
 */
class MailLoginAdapter(
    private val application: MailApplication,
    private val preferences: Preferences,
    private val commandFactory: CommandFactory,
    private val userActionServiceHelper: UserActionServiceHelper,
    private val mailRefresherProvider: MailRefresherProvider
) : LoginModuleAdapter {

    /**
     * Blocks the calling thread until the setup command emits its first account.
     */
    override fun login(emailAddress: String, password: String): String {
        val account = try {
            commandFactory.createAutomaticAccountSetupCommand(emailAddress, password).blockingFirst()
        } catch (e: RuntimeException) {
            // Rx hands a command's checked exception on wrapped
            val failure = generateSequence<Throwable>(e) { it.cause }.firstOrNull { it is LoginException }
            throw failure ?: e
        } finally {
            // The command is cleaned up on success and on failure alike.
            commandFactory.cleanAutomaticAccountSetupCommand()
        }
        preferences.lastUsedAccountId = account.id
        userActionServiceHelper.listFolders(account.id, true)
        mailRefresherProvider.getRefresher(account.id, -1L, -1, false, false).refresh()
        return account.uuid
    }

    /**
     * Steps from each enabled module in module order, joined into one list; modules that are not
     * ModuleApiAdapter add none.
     */
    override fun getLoginWizardSteps(accountUuid: String, loginWizardHostCallback: LoginWizardHostCallback): List<LoginWizardStep> =
        application.modulesManager.orderedEnabledModules.filterIsInstance<ModuleApiAdapter>()
            .flatMap { it.module.getLoginWizardSteps(HostAccount(accountUuid), loginWizardHostCallback) }

    /**
     * -1L when no account has that uuid.
     */
    override fun getAccountId(accountUuid: String): Long = preferences.getAccount(accountUuid)?.id ?: -1L

    override fun accountListSize(): Int = preferences.accounts.size
}
