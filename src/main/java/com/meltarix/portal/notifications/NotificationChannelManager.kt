/*
 * Registers the app's low-importance channel for non-mail messages and returns its id for
 * NotificationCompat.Builder.
 */
package com.meltarix.portal.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import de.web.mobile.android.mail.R

/** The app's notification channels. */
class NotificationChannelManager(private val context: Context) {

    /** The channel of the app's own messages (not mails); created when missing. */
    fun createAppChannel(): String {
        // Channels exist only from Android O; on older releases the id is still returned and the
        // compat builder ignores it. Creating a channel whose id already exists does not add a
        // second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagerCompat.from(context).createNotificationChannel(
                NotificationChannel(APP_CHANNEL_ID, context.getString(R.string.notification_channel_app), NotificationManager.IMPORTANCE_LOW)
            )
        }
        return APP_CHANNEL_ID
    }

    private companion object {
        const val APP_CHANNEL_ID = "app_messages"
    }
}
