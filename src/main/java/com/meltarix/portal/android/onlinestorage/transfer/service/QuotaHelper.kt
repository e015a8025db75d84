/*
 * Holds eight collaborators for quota handling as private constructor properties: context,
 * upselling preferences and config, quota notification builder, host API, tracker, account manager
 * and upselling label builder. It declares no members that use them.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences

/**
 * QuotaHelper_Factory builds this class from eight providers in this parameter order, so any
 * change here must be matched in its newInstance.
 */
class QuotaHelper(private val context: Context, private val upsellingPreferences: UpsellingPreferences, private val upsellingConfig: UpsellingConfig, private val quotaNotificationBuilder: QuotaNotificationBuilder, private val hostApi: HostApi, private val tracker: Tracker, private val onlineStorageAccountManager: OnlineStorageAccountManager, private val upsellingLabelBuilder: UpsellingLabelBuilder)
