/*
 * Takes the context and eight collaborators at construction: the timeline store and database
 * providers, the account manager, the auto-upload manager, the sync and transfer database helpers,
 * the video cache provider and the cloud-core data cleaner. The class declares no methods, so it
 * only keeps these references.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.content.Context
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.data.CloudCoreDataCleaner
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper

/**
 * All nine references are private and read-only, set once through the constructor.
 */
class ModuleDataCleaner(private val context: Context, private val timelineStoreProvider: TimelineStoreProvider, private val timelineItemDatabaseProvider: TimelineItemDatabaseProvider, private val onlineStorageAccountManager: OnlineStorageAccountManager, private val autoUploadManager: AutoUploadManager, private val syncDatabaseHelper: SyncDatabaseHelper, private val transferDatabaseHelper: TransferDatabaseHelper, private val videoCacheProvider: VideoCacheProvider, private val cloudCoreDataCleaner: CloudCoreDataCleaner)
