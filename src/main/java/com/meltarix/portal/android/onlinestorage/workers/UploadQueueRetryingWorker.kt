/*
 * Holds a transfer queue helper and an auto-upload manager, both set by field injection after
 * construction; reading either before then throws.
 */
package com.meltarix.portal.android.onlinestorage.workers

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import javax.inject.Inject

class UploadQueueRetryingWorker {
    @Inject
    lateinit var transferQueueHelper: TransferQueueHelper

    @Inject
    lateinit var autoUploadManager: AutoUploadManager
}
