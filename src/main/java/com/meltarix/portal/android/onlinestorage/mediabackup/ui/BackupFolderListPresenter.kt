/*
 * Holds three collaborators that are set by field injection after construction. Reading any of
 * them before injection throws, because lateinit properties have no starting value.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderManager
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupTrackingHelper
import javax.inject.Inject

class BackupFolderListPresenter {
    @Inject
    lateinit var backupFolderManager: BackupFolderManager

    @Inject
    lateinit var backupTrackingHelper: BackupTrackingHelper

    @Inject
    lateinit var autoUploadManager: AutoUploadManager
}
