package com.meltarix.portal.android.onlinestorage.modules

import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.inapppurchase.CloudIapConfigProvider
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker
import com.meltarix.portal.android.onlinestorage.mediabackup.Android11PermissionsMigrator
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.notifications.ModuleNotificationManager
import com.meltarix.portal.android.onlinestorage.push.CloudPush
import com.meltarix.portal.android.onlinestorage.push.PushMessageHandler
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import javax.inject.Inject

class FileModule {
    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var autoUploadManager: AutoUploadManager

    @Inject
    lateinit var rxCommandExecutor: RxCommandExecutor

    @Inject
    lateinit var moduleNotificationManager: ModuleNotificationManager

    @Inject
    lateinit var pushMessageHandler: PushMessageHandler

    @Inject
    lateinit var cloudPush: CloudPush

    @Inject
    lateinit var attentionMessagesManager: AttentionMessagesManager

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var systemUpdateMigrator: SystemUpdateMigrator

    @Inject
    lateinit var cloudIapConfigProvider: CloudIapConfigProvider

    @Inject
    lateinit var obfuscatedIapUserIdWorkerEnqueuer: ObfuscatedIapUserIdWorker.Enqueuer

    @Inject
    lateinit var android11PermissionsMigrator: Android11PermissionsMigrator

    @Inject
    lateinit var appSettingsPreferences: AppSettingsPreferences
}
