/*
 * Shows the storage quota notification. It reads a title and a text from string resources and
 * passes them, with the fixed quota ID, to the notification manager proxy.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification

import android.content.Context
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder

class QuotaNotificationBuilder(private val context: Context, private val fileNotificationManager: FileNotificationManager, private val notificationManagerProxy: NotificationManagerProxy, private val tracker: Tracker, private val upsellingLabelBuilder: UpsellingLabelBuilder) {
    /** Tells that the online storage is (nearly) full. */
    fun showQuotaNotification() = notificationManagerProxy.notify(NotificationManagerProxy.ID_QUOTA,
        context.getString(R.string.cloud_notification_quota_title), context.getString(R.string.cloud_notification_quota_text))
}
