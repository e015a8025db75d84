package com.meltarix.portal.android.onlinestorage.mediabackup

import android.content.Context
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions

class BackupFolderHelperTools(private val context: Context, private val syncDatabaseHelper: SyncDatabaseHelper, private val backupNotificationManager: BackupNotificationManager, private val androidPermissions: AndroidPermissions, private val cameraFolderDetector: CameraFolderDetector, private val mediaStoreHelper: MediaStoreHelper) {
    /** Makes the camera folder a backup folder when the device has one; true when it is one now. */
    fun addCameraFolderAsBackupFolder(): Boolean {
        val camera = cameraFolderDetector.getCameraFolder() ?: return false
        syncDatabaseHelper.addBackupFolderPath(camera.path)
        return true
    }
}
