/*
 * Holds four field-injected dependencies and no logic of its own: a command executor, the auto
 * backup advertising, permission checks and backup folder tools. Reading any of them before
 * injection throws UninitializedPropertyAccessException.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver

import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import javax.inject.Inject

class MediaContentObserverJobService {
    @Inject
    lateinit var rxCommandExecutor: RxCommandExecutor

    @Inject
    lateinit var autoBackupAdvertising: AutoBackupAdvertising

    @Inject
    lateinit var androidPermissions: AndroidPermissions

    @Inject
    lateinit var backupFolderHelperTools: BackupFolderHelperTools
}
