/*
 * Checks for Google Play services and, when they are missing, posts a notification on the app
 * channel telling the user that push needs them.
 */
package com.meltarix.portal.push

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.meltarix.portal.notifications.NotificationChannelManager
import de.web.mobile.android.mail.R

/** Push needs Google Play services; tells the user when they are missing. */
class PlayStoreAvailabilityHelper(private val context: Context) {

    /**
     * Only SUCCESS counts; results such as an outdated or disabled installation also give false.
     */
    fun isGooglePlayServiceAvailable(): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    fun showPlayStoreRequiredNotification() {
        val manager = NotificationManagerCompat.from(context)
        if (isGooglePlayServiceAvailable() || !manager.areNotificationsEnabled()) {
            return
        }
        // The channel must exist before a notification uses its id, since from Android O a
        // notification on a missing channel is not shown.
        val channel = NotificationChannelManager(context).createAppChannel()
        val notification = NotificationCompat.Builder(context, channel)
            .setSmallIcon(R.drawable.ic_notification_mail)
            .setContentTitle(context.getString(R.string.notification_play_store_required_title))
            .setContentText(context.getString(R.string.notification_play_store_required_text))
            .setAutoCancel(true)
            .build()
        try {
            manager.notify(NOTIFICATION_ID, notification)
        } catch (e: SecurityException) {
            // the notification permission was not granted
        }
    }

    private companion object {
        /**
         * A fixed id, so repeated calls replace the shown notification instead of stacking copies.
         */
        const val NOTIFICATION_ID = 4201
    }
}
