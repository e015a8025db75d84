/*
 * Holds a context, a file notification manager and a notification manager proxy in lateinit
 * fields. These are filled by member injection after construction, not from the constructor's
 * arguments. Reading one of them before injection throws UninitializedPropertyAccessException.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification

import android.content.Context
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import javax.inject.Inject

class TransferNotificationBuilder(context: Context, fileNotificationManager: FileNotificationManager, notificationManagerProxy: NotificationManagerProxy) {
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var fileNotificationManager: FileNotificationManager

    @Inject
    lateinit var notificationManagerProxy: NotificationManagerProxy
}
