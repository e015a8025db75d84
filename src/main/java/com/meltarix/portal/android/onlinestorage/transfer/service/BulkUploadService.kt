package com.meltarix.portal.android.onlinestorage.transfer.service

import com.meltarix.portal.android.onlinestorage.monitoring.categories.usage.UsageMonitoring
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager
import javax.inject.Inject

class BulkUploadService : TransferService() {
    @Inject
    lateinit var executor: UploadServiceExecutor

    @Inject
    lateinit var transferQueueHelper: TransferQueueHelper

    @Inject
    lateinit var usageMonitoring: UsageMonitoring

    @Inject
    lateinit var notificationManager: TransferNotificationManager
}
