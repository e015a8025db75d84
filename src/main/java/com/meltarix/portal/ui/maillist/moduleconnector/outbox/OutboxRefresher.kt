/*
 * Refreshing only enqueues outbox sync work for the account and returns true at once, without
 * waiting for the sync.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.outbox

import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker
import com.meltarix.portal.helper.refresh.MailRefresher

/** Refreshes the outbox through the outbox sync worker. */
class OutboxRefresher(private val enqueuer: OutboxSyncWorker.Enqueuer, private val accountId: Long) : MailRefresher {
    override fun refresh(): Boolean {
        enqueuer.enqueue(accountId)
        return true
    }
}
