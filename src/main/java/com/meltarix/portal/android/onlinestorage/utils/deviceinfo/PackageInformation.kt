/*
 * Reads the installed app's own PackageInfo from the package manager and derives its version code;
 * both are computed again on every property read, with nothing cached.
 */
package com.meltarix.portal.android.onlinestorage.utils.deviceinfo

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat

/** The installed app's package: its info and version code. */
class PackageInformation(private val context: Context) {

    val packageInfo: PackageInfo?
        get() = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            // A NameNotFoundException yields null, which versionCode then turns into 0.
            null
        }

    val versionCode: Long
        get() = packageInfo?.let(PackageInfoCompat::getLongVersionCode) ?: 0L
}
