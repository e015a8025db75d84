/*
 * A TransferService that keeps a download executor, the transfer queue helper and the transfer
 * notification manager in lateinit fields. These must be injected before any of them is read.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager
import javax.inject.Inject

class BulkDownloadService : TransferService() {
    @Inject
    lateinit var executor: DownloadServiceExecutor

    @Inject
    lateinit var transferQueueHelper: TransferQueueHelper

    @Inject
    lateinit var notificationManager: TransferNotificationManager
}
