package com.meltarix.portal.helper

import android.content.Context

/** The app's version code, as installed. */
class VersionCodeProvider(private val context: Context) {
    @Suppress("DEPRECATION")
    fun provideVersionCode(): Int = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
}
