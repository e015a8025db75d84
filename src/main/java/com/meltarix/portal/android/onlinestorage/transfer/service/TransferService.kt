/*
 * Abstract Android Service base that exposes five field-injected collaborators to its subclasses.
 * TransferService_MembersInjector fills the fields, and reading any of them before injection
 * throws UninitializedPropertyAccessException.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils
import javax.inject.Inject

/** A service that moves files between the device and the storage server. */
abstract class TransferService : Service() {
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

    /**
     * Returning null means no client can bind, so the service can only be used by starting it.
     */
    override fun onBind(intent: Intent?): IBinder? = null
}
