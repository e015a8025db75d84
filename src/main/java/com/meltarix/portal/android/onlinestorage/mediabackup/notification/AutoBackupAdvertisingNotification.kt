/*
 * Shows the notification that offers auto backup, using the wizard's headline and subline strings,
 * through NotificationManagerProxy.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification

import android.content.Context
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.tracking.Tracker

/**
 * Every show() uses the same fixed id, so showing it again replaces the earlier notification
 * rather than adding another.
 */
class AutoBackupAdvertisingNotification(private val context: Context, private val tracker: Tracker, private val notificationManagerProxy: NotificationManagerProxy) {
    /** Offers auto backup. */
    fun show() = notificationManagerProxy.notify(NotificationManagerProxy.ID_AUTO_BACKUP_ADVERTISING,
        context.getString(R.string.cloud_login_wizard_autoupload_headline), context.getString(R.string.cloud_login_wizard_autoupload_subline))
}
