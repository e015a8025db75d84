/*
 * Supplies the configuration the PCL classes ask for. serverUrl is read from the developer
 * preferences on every access, so a change there applies without a new instance. getCocosContext
 * builds a new AppSettingsCocosSetup on each call.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl

import android.content.Context
import com.meltarix.android.pcl.controller.CocosPCLConfiguration
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.cocos.setup.AppSettingsCocosSetup
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation

/** Where the module's in-app messages come from in the remote configuration. */
class CloudPclConfiguration(
    private val context: Context,
    private val accountManager: OnlineStorageAccountManager,
    private val packageInformation: PackageInformation,
    private val developerPreferences: DeveloperPreferences,
    private val appSettingsPreferences: AppSettingsPreferences
) : CocosPCLConfiguration {
    override val serverUrl: String
        get() = developerPreferences.cocosServerUrl

    /**
     * The account list is copied into an array at call time, so accounts added later are included
     * in the next call.
     */
    override fun getCocosContext() = AppSettingsCocosSetup(context, accountManager.listOfAccounts.toTypedArray(), packageInformation,
        appSettingsPreferences).getCocosContext()
}
