/*
 * Passes the message ids that the remote configuration allows to AttentionMessageStore, whose
 * setter saves them in shared preferences and replaces the earlier list.
 */
package com.meltarix.portal.android.onlinestorage.advertising.attentionmessage

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime

class AttentionMessagesManager(private val attentionMessageStore: AttentionMessageStore, private val hostApi: HostApi, private val currentTime: CurrentTime, private val quotaRepository: QuotaRepository, private val onlineStorageAccountManager: OnlineStorageAccountManager) {

    /** Keeps the ids of the attention messages that the remote configuration allows. */
    fun applyRemoteConfiguration(enabledMessageIds: List<Int>) {
        // Example: [3, 7] is stored as "3,7" and read back as [3, 7]. On reading, parts that are
        // not numbers are skipped.
        attentionMessageStore.enabledMessageIds = enabledMessageIds
    }
}
