/*
 * Reads this app's own version code from PackageManager; PackageInfoCompat returns it as a long.
 */
package com.meltarix.portal.helper

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/** The installed app's version code. */
class VersionCodeProvider(private val context: Context) {
    fun provideVersionCode(): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
}
