/*
 * Holds an AutoUploadManager that member injection assigns after construction.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

import javax.inject.Inject

class BootReceiver {
    @Inject
    lateinit var autoUploadManager: AutoUploadManager
}
