package com.meltarix.portal.android.onlinestorage.mediabackup.ui

import android.content.Context
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import javax.inject.Inject

class AutoUploadResumingWorker {
    @Inject
    lateinit var autoUploadManager: AutoUploadManager

    class Enqueuer(private val context: Context)
}
