/*
 * Declares a dialog fragment that holds the auto-upload state, transfer queue, icon setter,
 * auto-upload manager and account manager. BackupDialog_MembersInjector fills these fields, and
 * the class has no behaviour of its own beyond holding them.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.fragment.app.DialogFragment
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadUiStateIconSetter
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import javax.inject.Inject

/**
 * Each field is lateinit, so reading one before injection throws
 * UninitializedPropertyAccessException.
 */
class BackupDialog : DialogFragment() {
    @Inject
    lateinit var autoUploadUiState: AutoUploadUiState

    @Inject
    lateinit var transferQueueHelper: TransferQueueHelper

    @Inject
    lateinit var iconSetter: AutoUploadUiStateIconSetter

    @Inject
    lateinit var autoUploadManager: AutoUploadManager

    @Inject
    lateinit var accountManager: OnlineStorageAccountManager
}
