package com.meltarix.portal.android.onlinestorage.modules

import com.meltarix.portal.mail.BuildConfig

/** The build of the host app the module runs in. */
object HostBuildConfig {
    @JvmStatic
    fun isDebug(): Boolean = BuildConfig.DEBUG
}
