/*
 * Holds the transfer queue helper, an external share network request and event bus notifications
 * in lateinit fields. These are set after construction by member injection, and the class defines
 * no behaviour of its own.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import javax.inject.Inject

class DownloadItem {
    @Inject
    lateinit var transferQueueHelper: TransferQueueHelper

    @Inject
    lateinit var externalShareNetworkRequest: ExternalShareNetworkRequest

    @Inject
    lateinit var eventBusNotifications: EventBusNotifications
}
