/*
 * Checks storage permissions against the running Android version. Both checks go through
 * ContextCompat against the stored context and run again on every read of the property, so a
 * permission granted in the meantime is seen at once.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/** The storage permissions the module needs and whether they are granted. */
class AndroidPermissions(private val context: Context) {

    /**
     * all requires every listed permission. On Android 13 and later, granting images but not video
     * still yields false.
     */
    val isReadPermissionGranted: Boolean
        get() = readPermissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /** Writing downloads needs the permission only before Android 10. */
    val isWritePermissionGranted: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(context, writePermission) == PackageManager.PERMISSION_GRANTED

    companion object {
        @JvmStatic
        val readPermissions: List<String>
            get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }

        @JvmStatic
        val writePermission: String = Manifest.permission.WRITE_EXTERNAL_STORAGE
    }
}
