/*
 * Builds a writable-share notification from string resources, formatting the folder name into the
 * text. It posts the notification through NotificationManagerProxy under the fixed id
 * ID_WRITABLE_SHARE. An empty folder name, which WritableSharePushDataHandler passes when the push
 * has none, still leads to the notify call.
 */
package com.meltarix.portal.android.onlinestorage.push

import android.content.Context
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.tracking.Tracker

class ShareNotificationsManager(private val context: Context, private val tracker: Tracker, private val notificationManagerProxy: NotificationManagerProxy) {
    /** Tells that files were added to a writable share folder of the user's. */
    fun showWritableShareNotification(folderName: String) = notificationManagerProxy.notify(NotificationManagerProxy.ID_WRITABLE_SHARE,
        context.getString(R.string.cloud_notification_writable_share_title), context.getString(R.string.cloud_notification_writable_share_text, folderName))
}
