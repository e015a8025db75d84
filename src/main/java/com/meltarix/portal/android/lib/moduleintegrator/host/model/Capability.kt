package com.meltarix.portal.android.lib.moduleintegrator.host.model

/** What an account can do beside mail. */
enum class Capability {
    CLOUD
}
