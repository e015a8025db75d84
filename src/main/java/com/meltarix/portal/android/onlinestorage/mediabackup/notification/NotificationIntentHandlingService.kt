/*
 * Holds eight field-injected dependencies and no logic of its own. Among them are the backup
 * notification manager, account manager, transfer queue helper, tracker, auto upload manager and
 * folder manager opener. Each lateinit field throws UninitializedPropertyAccessException if it is
 * read before NotificationIntentHandlingService_MembersInjector sets it.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import javax.inject.Inject

class NotificationIntentHandlingService {
    /**
     * All eight fields are public lateinit properties, so the Java injector can assign them
     * directly.
     */
    @Inject
    lateinit var backupNotificationManager: BackupNotificationManager

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var transferQueueHelper: TransferQueueHelper

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var autoBackupAdvertising: AutoBackupAdvertising

    @Inject
    lateinit var autoUploadManager: AutoUploadManager

    @Inject
    lateinit var folderManagerOpener: FolderManagerOpener

    @Inject
    lateinit var backupFolderHelperTools: BackupFolderHelperTools
}
