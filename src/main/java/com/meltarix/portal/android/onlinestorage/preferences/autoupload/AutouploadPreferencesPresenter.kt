/*
 * Presenter for the auto upload settings that takes ten collaborators by field injection instead
 * of through its constructor. These include the AutoUploadEnabler and BackupFolderHelperTools.
 */
package com.meltarix.portal.android.onlinestorage.preferences.autoupload

import android.content.Context
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.CustomTabsLauncher
import javax.inject.Inject

class AutouploadPreferencesPresenter {
    @Inject
    lateinit var manager: AutoUploadManager

    @Inject
    lateinit var androidPermissions: AndroidPermissions

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var rxCommandExecutor: RxCommandExecutor

    /**
     * AutoUploadEnabler ignores enableAutoUpload until its initialize receives a callback, so that
     * call must come first for this instance to have any effect.
     */
    @Inject
    lateinit var autoUploadEnabler: AutoUploadEnabler

    /**
     * AutoUploadEnabler uses this same type for its camera-folder fallback. Whether the two share
     * one instance depends on the binding's scope.
     */
    @Inject
    lateinit var backupInitializer: BackupFolderHelperTools

    @Inject
    lateinit var localPclEnqueuer: LocalPclEnqueuer

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher
}
