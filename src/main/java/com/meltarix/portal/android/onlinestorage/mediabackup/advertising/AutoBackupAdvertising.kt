/*
 * Limits how often auto backup is offered. The shown count and the enabled flag live in
 * AutoBackupAdvertisingPreferences, and the notification object does the showing.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.advertising

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.AutoBackupAdvertisingNotification
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils

class AutoBackupAdvertising(private val autoBackupAdvertisingPreferences: AutoBackupAdvertisingPreferences, private val networkUtils: NetworkUtils, private val autoBackupAdvertisingNotification: AutoBackupAdvertisingNotification, private val autoUploadManager: AutoUploadManager, private val autoBackupAdvertisingMediaStore: AutoBackupAdvertisingMediaStore) {

    /** True while the advertising notification has been shown fewer times than allowed. */
    fun shownLessThanAllowed() = autoBackupAdvertisingPreferences.shownCount < MAX_SHOWN

    /** Offers auto backup in a notification, and counts it. */
    fun showAdvertisingNotification() {
        // The count rises only after show() returns, so a show() that throws is not counted. No
        // limit is checked here.
        autoBackupAdvertisingNotification.show()
        autoBackupAdvertisingPreferences.onShown()
    }

    fun setAdvertisingEnabled(enabled: Boolean) {
        autoBackupAdvertisingPreferences.advertisingEnabled = enabled
    }

    private companion object {
        /**
         * With 3, shownLessThanAllowed is true for counts 0 to 2 and false from 3 on; the enabled
         * flag is not consulted.
         */
        const val MAX_SHOWN = 3
    }
}
