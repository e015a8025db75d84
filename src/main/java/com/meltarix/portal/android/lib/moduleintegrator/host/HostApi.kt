package com.meltarix.portal.android.lib.moduleintegrator.host

/** What the host app offers the modules it starts. */
interface HostApi {
    /** True when the host is the all-in-one app in which the module is one tab among several. */
    fun isAllInOne(): Boolean
}
