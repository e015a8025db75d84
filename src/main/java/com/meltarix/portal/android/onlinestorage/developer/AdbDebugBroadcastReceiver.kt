/*
 * Holds the debug actions; the lateinit field throws until Dagger injects it.
 */
package com.meltarix.portal.android.onlinestorage.developer

import javax.inject.Inject

class AdbDebugBroadcastReceiver {
    @Inject
    lateinit var developerActions: DeveloperActions
}
