/*
 * Declares BackupFolderManager, which holds a Context, a BackupFolderCache and the account manager
 * privately and declares no members.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

import android.content.Context
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager

class BackupFolderManager(private val context: Context, private val backupFolderCache: BackupFolderCache, private val onlineStorageAccountManager: OnlineStorageAccountManager)
