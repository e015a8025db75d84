package com.meltarix.portal.android.onlinestorage.push

import android.content.Context
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy
import com.meltarix.portal.android.onlinestorage.tracking.Tracker

class ShareNotificationsManager(private val context: Context, private val tracker: Tracker, private val notificationManagerProxy: NotificationManagerProxy)
