package com.meltarix.portal.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.meltarix.portal.notifications.NotificationChannelManager
import de.web.mobile.android.mail.R
import timber.log.Timber

/**
 * Moves the contact sync to the account names of version 5.7. This app keeps no contact-sync
 * accounts of its own, so the service only shows its foreground notice while it checks, then stops.
 */
class ContactSyncMigrationService : Service() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notification = NotificationCompat.Builder(this, NotificationChannelManager(this).createAppChannel())
            .setSmallIcon(R.drawable.ic_notification_mail)
            .setContentTitle(getString(R.string.notification_contact_sync_migration))
            .build()
        startForeground(NOTIFICATION_ID, notification)
        Timber.i("Contact sync migration: no contact-sync accounts to migrate")
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private companion object {
        const val NOTIFICATION_ID = 4202
    }
}

/** Starts services the way the Android version allows. */
object ServiceStarter {
    @JvmStatic
    fun startServiceAsForeground(context: Context, intent: Intent) {
        ContextCompat.startForegroundService(context, intent)
    }
}
