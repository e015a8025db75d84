package com.meltarix.portal.notifications.message

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.meltarix.portal.account.Account
import com.meltarix.portal.database.providers.clients.MailProviderClient
import de.web.mobile.android.mail.R

private const val CHANNEL_ID = "new_mails"

/** Posts a mail notification of the account, if the user allows notifications. */
private fun notify(context: Context, account: Account, title: String, text: String?) {
    val manager = NotificationManagerCompat.from(context)
    if (!manager.areNotificationsEnabled()) {
        return
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, context.getString(R.string.notification_channel_new_mails), NotificationManager.IMPORTANCE_DEFAULT)
        )
    }
    val notification = NotificationCompat.Builder(context, CHANNEL_ID)
        .setSmallIcon(R.drawable.ic_notification_mail)
        .setContentTitle(title)
        .setContentText(text)
        .setSubText(account.email)
        .setAutoCancel(true)
        .build()
    try {
        manager.notify(account.uuid, account.id.toInt(), notification)
    } catch (e: SecurityException) {
        // the notification permission was not granted
    }
}

/** Tells the user of new mails that a sync brought. */
class MessageNotificationManager(private val context: Context, private val mailProviderClient: MailProviderClient) {

    fun isNotificationUpdateNecessary(account: Account): Boolean = account.notificationSetting.isMailNotificationEnabled

    /** Notifies the unread mails newer than the last notified one, in synced folders and inboxes. */
    fun showNotificationAboutNewMailsIfEnabled(account: Account) {
        if (!isNotificationUpdateNecessary(account)) {
            return
        }
        val newMails = mailProviderClient.getListOfNewMailsInSyncedFolder(account, account.lastNotifiedInternalDate)
        val newest = newMails.firstOrNull()?.mail ?: return
        account.lastNotifiedInternalDate = newest.internalDate
        val title = context.resources.getQuantityString(R.plurals.notification_new_mails, newMails.size, newMails.size)
        notify(context, account, title, newest.subject)
    }
}

/** The notification that mails wait on the server while the device is offline. */
class MessageNotificationBuilder {
    fun showDozeNotification(context: Context, account: Account) =
        notify(context, account, context.getString(R.string.notification_mails_waiting), null)
}
