package com.meltarix.portal.android.mail.draftsync.operationqueue

import timber.log.Timber

/** Starts the queued draft uploads; the compose module that queues them is not part of this app. */
class DraftOperationEnqueuer {
    fun triggerDraftOperations() = Timber.v("No draft operations queued")
}
