package com.meltarix.portal.pcl

import android.content.Context
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PCLProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.oneinbox.OneInboxPreferences
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.OkHttpClient

/** The in-app messages (PCL) of the mail screens: fetched with the remote configuration, shown where and to whom their filter allows. */
class MailPclMessageProvider(
    private val context: Context,
    private val pclProvider: PCLProvider,
    private val validator: PCLDisplayFilterValidator,
    private val pclConfigurationProvider: PclConfigurationProvider,
    private val payMailManager: PayMailManager,
    private val preferences: Preferences,
    private val okHttpClient: OkHttpClient
) {
    private val validatorInUse = Mutex()

    fun updateMessages() = pclProvider.update(pclConfigurationProvider.getPclConfiguration(payMailManager, preferences.accounts), okHttpClient)

    /**
     * The first message that may show at the location to the account, counted as shown. The host
     * gives every account to the online-storage module (MailHostApi), so each has cloud.
     */
    suspend fun getMessageToDisplay(location: PclLocation, accountId: Long): PCLMessage? {
        val account = preferences.getAccount(accountId) ?: return null
        return validatorInUse.withLock {
            validator.pclLocation = location
            validator.currentAccount = PclFilterValidatorAccount(account.uuid, setOf(Capability.CLOUD),
                OneInboxPreferences(context).isOneInboxActive(accountId))
            pclProvider.getMessageToDisplay(validator)
        }?.also { pclProvider.markDisplayed(it) }
    }
}
