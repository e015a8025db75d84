package com.meltarix.portal.android.onlinestorage.preferences.help

import android.content.Context
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation
import okhttp3.OkHttpClient

class FaqCommandProvider(private val context: Context, private val onlineStorageAccountManager: OnlineStorageAccountManager, private val packageInformation: PackageInformation, private val faqConfig: FaqConfig, private val developerPreferences: DeveloperPreferences, private val okHttpClient: OkHttpClient, private val appSettingsPreferences: AppSettingsPreferences)
