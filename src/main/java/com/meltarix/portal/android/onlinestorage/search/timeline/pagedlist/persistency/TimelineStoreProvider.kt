/*
 * Holds a Context, the account manager and a TimelineItemDatabaseProvider, all given at
 * construction, and declares no other members.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency

import android.content.Context
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager

class TimelineStoreProvider(private val context: Context, private val onlineStorageAccountManager: OnlineStorageAccountManager, private val timelineItemDatabaseProvider: TimelineItemDatabaseProvider)
