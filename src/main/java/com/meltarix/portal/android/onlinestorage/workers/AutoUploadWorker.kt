/*
 * Holds an AutoUploadManager that injection sets after construction; reading it before then
 * throws.
 */
package com.meltarix.portal.android.onlinestorage.workers

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import javax.inject.Inject

class AutoUploadWorker {
    @Inject
    lateinit var autoUploadManager: AutoUploadManager
}
