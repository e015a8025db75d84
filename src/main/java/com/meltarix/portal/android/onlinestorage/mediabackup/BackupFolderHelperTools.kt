package com.meltarix.portal.android.onlinestorage.mediabackup

import android.content.Context
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions

class BackupFolderHelperTools(private val context: Context, private val syncDatabaseHelper: SyncDatabaseHelper, private val backupNotificationManager: BackupNotificationManager, private val androidPermissions: AndroidPermissions, private val cameraFolderDetector: CameraFolderDetector, private val mediaStoreHelper: MediaStoreHelper)
