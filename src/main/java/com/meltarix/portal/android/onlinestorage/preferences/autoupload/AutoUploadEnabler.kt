/*
 * Enables auto upload for one account, or tells its caller what is still missing, through a
 * Callback registered with initialize. enableAutoUpload checks read permission first, then backup
 * folders, and only then asks AutoUploadManager to enable the account.
 */
package com.meltarix.portal.android.onlinestorage.preferences.autoupload

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions

/** Switches auto upload on for an account once the permission and the backup folders are there. */
class AutoUploadEnabler(
    private val androidPermissions: AndroidPermissions,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val transferQueueHelper: TransferQueueHelper,
    private val autoUploadManager: AutoUploadManager,
    private val backupFolderCache: BackupFolderCache,
    private val syncDatabaseHelper: SyncDatabaseHelper,
    private val backupFolderHelperTools: BackupFolderHelperTools
) {
    /**
     * Null until initialize runs. A later initialize replaces the earlier callback.
     */
    private var callback: Callback? = null

    fun initialize(callback: Callback) {
        this.callback = callback
    }

    fun enableAutoUpload(accountId: AccountId) {
        // Without a registered callback the method returns at once: no check runs and nothing is
        // enabled.
        val callback = callback ?: return
        // The first true branch wins, so with permission missing the folder lookup and the
        // camera-folder attempt never run.
        when {
            !androidPermissions.isReadPermissionGranted -> callback.onStorePermissionRequired()
            // Without backup folders the camera folder is backed up; without one either, the user picks.
            syncDatabaseHelper.getBackupFolderPaths().isEmpty() && !backupFolderHelperTools.addCameraFolderAsBackupFolder() ->
                callback.onFolderSelectionRequired()
            else -> {
                // Reached when folder paths exist, or when the list was empty and
                // addCameraFolderAsBackupFolder returned true. The && keeps that call from running
                // when folders already exist.
                autoUploadManager.enableAutoUpload(accountId)
                // Fired after the manager call. If enableAutoUpload throws, the caller gets no
                // callback.
                callback.onAutoUploadEnabled()
            }
        }
    }

    interface Callback {
        fun onAutoUploadDisabled()
        fun onAutoUploadEnabled()
        fun onAccountSelectionRequired()
        fun onFolderSelectionRequired()
        fun onStorePermissionRequired()
    }
}
