/*
 * Describes the app-settings request sent to the remote configuration service. The device class,
 * accounts and package data go to the shared context provider, whose prefilled builder yields the
 * request context. This class adds the server address and maps each storage account to a service
 * account by its account id.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos.setup

import android.content.Context
import android.content.res.Configuration
import com.meltarix.portal.android.cocos.CocosSetup
import com.meltarix.portal.android.cocos.model.context.Account
import com.meltarix.portal.android.cocos.model.context.CocosContext
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.cocos.GenericCocosContextProvider
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation

/** The app settings request: this device and the storage accounts, sent to the configured server. */
internal class AppSettingsCocosSetup(
    private val context: Context,
    accounts: Array<OnlineStorageAccount>,
    packageInformation: PackageInformation,
    appSettingsPreferences: AppSettingsPreferences
) : GenericCocosContextProvider<OnlineStorageAccount>(
    deviceClass(context), accounts, packageInformation.packageInfo, packageInformation, appSettingsPreferences
), CocosSetup {

    /**
     * Read from the developer settings on every access, so a URL changed in the debug menu applies
     * to the next request.
     */
    override val serverUrl: String
        get() = DeveloperPreferences(context).cocosServerUrl

    override fun getCocosContext(): CocosContext = getPreFilledBuilder().build()

    override fun getCocosAccount(androidAccount: OnlineStorageAccount) = Account(androidAccount.accountId.id)

    private companion object {
        // A companion function because it runs in the superclass constructor's arguments, before
        // the instance exists. A width of 600 dp or more gives "tablet"; 411 dp gives "phone".
        fun deviceClass(context: Context) =
            if (context.resources.configuration.smallestScreenWidthDp >= 600) "tablet" else "phone"
    }
}
