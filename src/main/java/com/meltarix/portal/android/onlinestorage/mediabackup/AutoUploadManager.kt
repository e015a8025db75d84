package com.meltarix.portal.android.onlinestorage.mediabackup

import android.content.Context
import android.os.Environment
import android.webkit.MimeTypeMap
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateUploadTransfer
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.net.URLConnection
import timber.log.Timber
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

    /**
     * Starting backs up what the backup folders hold now and, while it runs, the media added later;
     * when backing up fails (e.g. offline), the resuming worker resumes it once online.
     */
    fun startOrStopAutoUpload(start: Boolean) {
        if (setRunning(start)) {
            Completable.fromAction(::backUp).subscribeOn(Schedulers.io()).subscribe({}, {
                Timber.w(it, "Auto upload failed")
                enqueuer.enqueue()
            })
        }
    }

    /** Uploads again what is not uploaded yet (after failures), while auto upload runs. */
    fun retryPendingUploads() = startOrStopAutoUpload(autoUploadStore.isAutoUploadRunning)

    /** At the app's start, auto upload that runs resumes through the resuming worker. */
    fun resumeAfterAppStart() {
        if (autoUploadStore.isAutoUploadRunning) enqueuer.enqueue()
    }

    /** Starts auto upload and backs up now, in the calling thread (the resuming worker's); throws when backing up fails. */
    fun resumeAutoUpload() {
        if (setRunning(true)) backUp()
    }

    /** Running observes the media store; stopping ends that and a pending resume. True when it runs. */
    private fun setRunning(start: Boolean): Boolean {
        autoUploadStore.isAutoUploadRunning = start && !autobackupConfig.isAutoBackupHardKillOn &&
            autoUploadStore.autoUploadAccountId != null
        if (autoUploadStore.isAutoUploadRunning) {
            mediaObservingServiceController.startObserving(::retryPendingUploads)
        } else {
            mediaObservingServiceController.stopObserving()
            enqueuer.cancel()
        }
        return autoUploadStore.isAutoUploadRunning
    }

    /**
     * Uploads the photos and videos of each backup folder that are not uploaded yet into the
     * account's folder of the same name at its root (made when missing); one run at a time.
     */
    @Synchronized
    private fun backUp() {
        val accountId = AccountId(autoUploadStore.autoUploadAccountId ?: return)
        val client = FullRestFSClientImpl()
        syncDatabaseHelper.getBackupFolderPaths().map { File(Environment.getExternalStorageDirectory(), it) }.forEach { folder ->
            val media = folder.listFiles().orEmpty().filter { it.isFile && isMedia(mimeType(it)) && it.path !in autoUploadStore.uploadedPaths }
            if (media.isEmpty()) return@forEach
            val root = SmartDriveCommunicator.getAliases().root
            val target = client.getResource(accountId, root).info.children.firstOrNull { it.info.isContainer && it.info.name == folder.name }?.info?.resourceId
                ?: client.createFolder(accountId, root, folder.name).info.resourceId
            media.forEach {
                it.inputStream().use { content -> CGateUploadTransfer().upload(client.uploadUrl(accountId, target, it.name), content, mimeType(it)!!) }
                autoUploadStore.addUploadedPath(it.path)
            }
        }
    }

    private fun mimeType(file: File): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: URLConnection.guessContentTypeFromName(file.name)

    private fun isMedia(mimeType: String?) = mimeType != null && (mimeType.startsWith("image/") || mimeType.startsWith("video/"))
}
