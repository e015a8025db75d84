/*
 * Class that takes seven collaborators through its primary constructor, including an OkHttpClient
 * and an Android Context, and keeps them as private read-only properties. It declares no members.
 * UpsellingPerformer_Factory supplies all seven from providers each time it builds an instance.
 */
package com.meltarix.portal.android.onlinestorage.upselling

import android.content.Context
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OTTJumpHandler
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.utils.CustomTabsLauncher
import okhttp3.OkHttpClient

class UpsellingPerformer(private val customTabsLauncher: CustomTabsLauncher, private val onlineStorageAccountManager: OnlineStorageAccountManager, private val okHttpClient: OkHttpClient, private val context: Context, private val oTTJumpHandler: OTTJumpHandler, private val upsellingConfig: UpsellingConfig, private val tracker: Tracker)
