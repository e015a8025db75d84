/*
 * Posts a title-and-text notification on the module's single channel, making sure the channel
 * exists before each post.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.meltarix.portal.android.onlinestorage.module.R

/** Posts the module's notifications on its channel (without the notification permission the system drops them). */
class NotificationManagerProxy(private val context: Context) {
    @SuppressLint("MissingPermission")
    fun notify(id: Int, title: String, text: String) {
        val manager = NotificationManagerCompat.from(context)
        // Creating the channel on every call needs no separate setup step. For a channel that
        // already exists, this keeps the importance the user chose.
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(R.string.cloud_notification_channel)).build()
        )
        manager.notify(id, NotificationCompat.Builder(context, CHANNEL).setSmallIcon(R.drawable.cloud_ic_notification)
            .setContentTitle(title).setContentText(text).setAutoCancel(true).build())
    }

    companion object {
        private const val CHANNEL = "cloud"
        /**
         * Ids must stay distinct: posting with an id that is already shown replaces that
         * notification, so two kinds sharing an id would overwrite each other.
         */
        const val ID_AUTO_BACKUP_ADVERTISING = 1
        const val ID_NEW_BACKUP_FOLDER = 2
        const val ID_QUOTA = 3
        const val ID_WRITABLE_SHARE = 4
    }
}
