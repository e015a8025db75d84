package com.meltarix.portal.android.lib.moduleintegrator.module

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount

/** Account changes in the host's UI that a module's fragment follows. */
interface AccountUiEvents {
    fun onAccountSelected(hostAccount: HostAccount?)
}
