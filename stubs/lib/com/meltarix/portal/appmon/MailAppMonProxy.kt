/*
 * Stand-in for the app-monitoring (AppMon) service that the remote configuration switches on and
 * off: monitoring data is not collected or sent here; a new configuration is only logged.
 */
package com.meltarix.portal.appmon

import timber.log.Timber

class MailAppMonProxy {
    fun onConfigUpdated() = Timber.v("App monitoring is not part of this app; configuration noted")
}
