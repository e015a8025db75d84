package com.meltarix.portal.cocosconfig

import android.content.Context
import com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker

/** Fetches the app's remote configuration ("Cocos") again. */
class ConfigUpdater(private val context: Context) {
    fun updateConfig(force: Boolean) = AppSettingsCocosWorker.Enqueuer(context).enqueue(force)
}
