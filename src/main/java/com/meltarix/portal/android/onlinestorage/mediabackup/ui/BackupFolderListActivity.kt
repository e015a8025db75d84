package com.meltarix.portal.android.onlinestorage.mediabackup.ui

import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity
import javax.inject.Inject

class BackupFolderListActivity : AccountStateAwareActivity() {
    @Inject
    lateinit var backupFolderListFinishedEventBus: BackupFolderListFinishedEventBus
}
