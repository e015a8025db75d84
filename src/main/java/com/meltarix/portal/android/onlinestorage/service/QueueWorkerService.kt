/*
 * Holds network utilities, the account manager and the file notification manager, all written by
 * field injection after construction, and declares no other members.
 */
package com.meltarix.portal.android.onlinestorage.service

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils
import javax.inject.Inject

class QueueWorkerService {
    @Inject
    lateinit var networkUtils: NetworkUtils

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var fileNotificationManager: FileNotificationManager
}
