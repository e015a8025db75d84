package com.meltarix.portal.android.onlinestorage.mediabackup.notification

import android.content.Context

class NotificationManagerProxy(private val context: Context)
