package com.meltarix.portal.android.onlinestorage.mediabackup

import android.os.Environment
import java.io.File

/** Finds the device's camera folder (DCIM/Camera), the folder that auto backup uploads by default. */
class CameraFolderDetector {
    fun getCameraFolder(): File? =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").takeIf { it.isDirectory }
}
