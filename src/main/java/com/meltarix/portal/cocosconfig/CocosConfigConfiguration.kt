/*
 * Supplies the remote-configuration client with the endpoint, headers, bundle id and request
 * context for the app's main configuration bundle. The endpoint is a stored override in
 * Preferences when one exists, otherwise the url given to the constructor. The context comes from
 * mailCocosContext, which fills a CocosContextBuilder with locale, device, app version, the stored
 * A/B bucket, the two billing flags and one entry per account uuid. The companion's static
 * lookUpUrl lets other callers, such as ConfigUpdater's trusted dialog configuration, honour the
 * same override.
 */
package com.meltarix.portal.cocosconfig

import android.content.pm.PackageInfo
import android.os.Build
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.cocos.model.context.CocosContext
import com.meltarix.portal.android.cocos.model.context.CocosContextBuilder
import com.meltarix.portal.android.cocos.model.context.types.AppBrand
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.database.providers.clients.AccountProviderClient
import com.meltarix.portal.helper.VersionCodeProvider
import java.util.Locale
import java.util.MissingResourceException
import com.meltarix.portal.android.cocos.model.context.Account as CocosAccount

/** One bundle of the mail app's remote configuration, asked for with the app's and accounts' context. */
class CocosConfigConfiguration(
    override val defaultUserAgent: String,
    override val xUiAppHeader: String,
    private val lookUpUrl: String,
    override val cocosBundleId: String,
    private val deviceClass: String,
    private val isPayMailCustomer: Boolean,
    private val hasAdFree: Boolean,
    private val accounts: Array<Account>,
    private val packageInfo: PackageInfo?,
    private val versionCodeProvider: VersionCodeProvider,
    private val accountProviderClient: AccountProviderClient,
    private val preferences: Preferences,
    private val cocosBucketProvider: CocosBucketProvider
) : CocosConfiguration {
    /**
     * This is read on every access, so an override saved in Preferences applies to the next
     * request without rebuilding this object.
     */
    override val cocosEndpointUrl: String
        get() = lookUpUrl(preferences, lookUpUrl)

    /**
     * The context is built anew on each access, so the install and update ages and the default
     * locale are read at that moment.
     */
    override val cocosContext: CocosContext
        get() = mailCocosContext(deviceClass, packageInfo, versionCodeProvider, cocosBucketProvider, accounts, isPayMailCustomer, hasAdFree).build()

    companion object {
        /** The setting (in [Preferences]) that points the app at another remote-configuration server. */
        const val LOOKUP_URL_KEY = "cocos_lookup_url"

        // @JvmStatic lets Java callers reach this as a static method. Any stored value wins, and
        // only a missing key falls back to default.
        @JvmStatic
        fun lookUpUrl(preferences: Preferences, default: String): String = preferences.preferences.getString(LOOKUP_URL_KEY, null) ?: default
    }
}

/** What the mail app tells the remote configuration of itself, the device and its accounts. */
fun mailCocosContext(
    deviceClass: String, packageInfo: PackageInfo?, versionCodeProvider: VersionCodeProvider, cocosBucketProvider: CocosBucketProvider,
    accounts: Array<Account>, isPayMailCustomer: Boolean, hasAdFree: Boolean
): CocosContextBuilder = CocosContextBuilder().setAppName("mail").setDeviceType(deviceClass)
    .setLanguage(Locale.getDefault().language)
    .setCountry(try { Locale.getDefault().isO3Country } catch (e: MissingResourceException) { "" })
    .setManufacturer(Build.MANUFACTURER).setModel(Build.MODEL).setOsVersion(Build.VERSION.SDK_INT)
    .setVersionCode(versionCodeProvider.provideVersionCode())
    .putGeneralProperty("bucket", cocosBucketProvider.bucket)
    .putGeneralProperty("paymail", isPayMailCustomer)
    .putGeneralProperty("adfree", hasAdFree)
    .apply {
        // Without package info, the version name, the install and update ages and the brand are
        // never set on the builder.
        packageInfo?.let {
            setVersionName(it.versionName.orEmpty())
            // The ages are in milliseconds. An app installed at 1,000,000 and read at 1,060,000
            // gives 60,000, which is one minute.
            setElapsedTimeSinceInstall(System.currentTimeMillis() - it.firstInstallTime)
            setElapsedTimeSinceUpdate(System.currentTimeMillis() - it.lastUpdateTime)
            // detectBrand yields an index into AppBrand's declaration order. An index of -1 or one
            // past the last value maps to UNKNOWN instead of throwing.
            setAppBrand(AppBrand.values().getOrElse(BrandHelper.detectBrand(it.packageName)) { AppBrand.UNKNOWN })
        }
        // Only each account's uuid goes into the context, and an empty array adds no accounts.
        accounts.forEach { addAccount(CocosAccount(it.uuid)) }
    }
