package com.meltarix.portal.modules

import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount

/** What the mail app, as host, offers its modules. */
class MailHostApi : HostApi {
    /** The modules run as tabs of the mail app. */
    override fun isAllInOne(): Boolean = true

    /** The mail accounts signed in; the mail module's accounts join here. */
    override fun getAccounts(): List<HostAccount> = emptyList()

    override fun getDirectories(): Directories = directories

    override fun getCrashReporter(): CrashReporter = crashReporter

    private val directories = object : Directories {}

    private val crashReporter = object : CrashReporter {}
}
