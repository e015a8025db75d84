package com.meltarix.portal.android.onlinestorage.transfer.service

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils
import javax.inject.Inject

abstract class TransferService {
    @Inject
    lateinit var networkUtils: NetworkUtils

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var channelManager: FileNotificationManager

    @Inject
    lateinit var autoUploadManager: AutoUploadManager

    @Inject
    lateinit var autoUploadUiState: AutoUploadUiState
}
