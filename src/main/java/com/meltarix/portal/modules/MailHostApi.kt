package com.meltarix.portal.modules

import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.injection.ComponentProvider

/** What the mail app, as host, offers its modules. */
class MailHostApi : HostApi {
    /** The modules run as tabs of the mail app. */
    override fun isAllInOne(): Boolean = true

    /** The mail accounts signed in (the mail Preferences), in their order. */
    override fun getAccounts(): List<HostAccount> =
        ComponentProvider.getApplicationComponent().preferences.accounts.map { HostAccount(it.uuid) }

    override fun getDirectories(): Directories = directories

    override fun getCrashReporter(): CrashReporter = crashReporter

    private val directories = object : Directories {}

    private val crashReporter = object : CrashReporter {}
}
