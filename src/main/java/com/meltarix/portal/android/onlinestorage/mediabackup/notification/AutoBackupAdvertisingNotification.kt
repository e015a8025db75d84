package com.meltarix.portal.android.onlinestorage.mediabackup.notification

import android.content.Context
import com.meltarix.portal.android.onlinestorage.tracking.Tracker

class AutoBackupAdvertisingNotification(private val context: Context, private val tracker: Tracker, private val notificationManagerProxy: NotificationManagerProxy)
