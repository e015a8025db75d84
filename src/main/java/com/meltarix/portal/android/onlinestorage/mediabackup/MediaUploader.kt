/*
 * Holds an UploadRepository and a TransferQueueHelper as lateinit fields that member injection
 * fills after construction.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadRepository
import javax.inject.Inject

class MediaUploader {
    @Inject
    lateinit var uploadRepository: UploadRepository

    @Inject
    lateinit var transferQueueHelper: TransferQueueHelper
}
