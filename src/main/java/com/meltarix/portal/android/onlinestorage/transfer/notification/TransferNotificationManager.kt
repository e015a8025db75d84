/*
 * Holds a context, the transfer queue helper, a tracker store, a tracker and a transfer
 * notification builder as private constructor properties. It declares no members of its own.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification

import android.content.Context
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper

class TransferNotificationManager(private val context: Context, private val transferQueueHelper: TransferQueueHelper, private val trackerStore: TrackerStore, private val tracker: Tracker, private val transferNotificationBuilder: TransferNotificationBuilder)
