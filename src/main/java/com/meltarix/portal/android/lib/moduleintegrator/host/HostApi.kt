package com.meltarix.portal.android.lib.moduleintegrator.host

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount

/** What the host app offers the modules it starts. */
interface HostApi {
    /** True when the host is the all-in-one app in which the module is one tab among several. */
    fun isAllInOne(): Boolean

    /** The accounts that are signed in to the host. */
    fun getAccounts(): List<HostAccount>

    fun getDirectories(): Directories

    fun getCrashReporter(): CrashReporter
}
