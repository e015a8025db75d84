package com.meltarix.portal.modules

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi

/** What the mail app, as host, offers its modules. */
class MailHostApi : HostApi {
    /** The modules run as tabs of the mail app. */
    override fun isAllInOne(): Boolean = true
}
