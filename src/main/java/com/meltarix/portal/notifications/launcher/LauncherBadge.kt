package com.meltarix.portal.notifications.launcher

import android.content.Context
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.database.providers.clients.MailProviderClient

/** The unread count on the launcher icon. */
class LauncherBadge(
    private val context: Context,
    private val mailProviderClient: MailProviderClient,
    private val preferences: Preferences
)
