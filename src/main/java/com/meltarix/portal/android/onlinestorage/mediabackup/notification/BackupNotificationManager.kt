package com.meltarix.portal.android.onlinestorage.mediabackup.notification

import android.content.Context
import com.meltarix.portal.android.onlinestorage.module.R

class BackupNotificationManager(private val context: Context, private val notificationManagerProxy: NotificationManagerProxy) {
    /** Tells that a new folder with photos could be backed up too. */
    fun showNewBackupFolderNotification() = notificationManagerProxy.notify(NotificationManagerProxy.ID_NEW_BACKUP_FOLDER,
        context.getString(R.string.cloud_notification_new_backup_folder_title), context.getString(R.string.cloud_notification_new_backup_folder_text))
}
