package com.meltarix.portal.android.onlinestorage.mediabackup.notification

import android.content.Context

class BackupNotificationManager(private val context: Context, private val notificationManagerProxy: NotificationManagerProxy)
