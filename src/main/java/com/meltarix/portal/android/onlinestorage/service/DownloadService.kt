package com.meltarix.portal.android.onlinestorage.service

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import javax.inject.Inject
import android.content.Context
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import java.io.File

class DownloadService {
    @Inject
    lateinit var transferQueueHelper: TransferQueueHelper

    @Inject
    lateinit var eventBusNotifications: EventBusNotifications

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var fileNotificationManager: FileNotificationManager

    @Inject
    lateinit var externalShareNetworkRequest: ExternalShareNetworkRequest

    @Inject
    lateinit var externalShareContextLookup: ExternalShareContextProvider

    /** Starts downloads of storage files. */
    class DownloadServiceLauncher {
        /**
         * The file the resource is downloaded to, or null when the download cannot start: the
         * storage server client that fetches file content is not joined yet.
         */
        fun startAsyncDownload(context: Context, accountId: AccountId, resource: Resource, parentResourceId: String): File? = null
    }
}
