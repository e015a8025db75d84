package com.meltarix.portal.android.lib.moduleintegrator.host.model

/** An account of the host, as handed to the modules. */
class HostAccount(val uuid: String)
