/*
 * Declares BackupTrackingHelper, which keeps the account manager, a tracker, the tracker store and
 * a MediaStoreHelper as private constructor values and declares no members of its own.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore

class BackupTrackingHelper(private val onlineStorageAccountManager: OnlineStorageAccountManager, private val tracker: Tracker, private val trackerStore: TrackerStore, private val mediaStoreHelper: MediaStoreHelper)
