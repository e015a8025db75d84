/*
 * Holds the advertising content observer, the media observer executor and the backup folder helper
 * tools as lateinit fields that member injection assigns after construction.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingContentObserver
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObserverExecutor
import javax.inject.Inject

class MediaBackupService {
    @Inject
    lateinit var autoBackupAdvertisingContentObserver: AutoBackupAdvertisingContentObserver

    @Inject
    lateinit var mediaObserverExecutor: MediaObserverExecutor

    @Inject
    lateinit var backupFolderHelperTools: BackupFolderHelperTools
}
