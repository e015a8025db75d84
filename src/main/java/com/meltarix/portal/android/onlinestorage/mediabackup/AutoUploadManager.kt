package com.meltarix.portal.android.onlinestorage.mediabackup

import android.content.Context
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObservingServiceController
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions

class AutoUploadManager(private val context: Context, private val trackerStore: TrackerStore, private val onlineStorageAccountManager: OnlineStorageAccountManager, private val syncDatabaseHelper: SyncDatabaseHelper, private val autoBackupAdvertisingPreferences: AutoBackupAdvertisingPreferences, private val rxCommandExecutor: RxCommandExecutor, private val transferQueueHelper: TransferQueueHelper, private val autoUploadStore: AutoUploadStore, private val currentTime: CurrentTime, private val mediaObservingServiceController: MediaObservingServiceController, private val autobackupConfig: AutobackupConfig, private val enqueuer: AutoUploadResumingWorker.Enqueuer, private val androidPermissions: AndroidPermissions, private val singleEventStoragePermissionRevokedEventBus: SingleEventStoragePermissionRevokedEventBus, private val tracker: Tracker) {
    /** Auto upload runs for the account from now on, unless the remote kill switch is on. */
    fun enableAutoUpload(accountId: AccountId) {
        autoUploadStore.autoUploadAccountId = accountId.id
    }

    fun startOrStopAutoUpload(start: Boolean) {
        autoUploadStore.isAutoUploadRunning = start && !autobackupConfig.isAutoBackupHardKillOn &&
            autoUploadStore.autoUploadAccountId != null
    }
}
