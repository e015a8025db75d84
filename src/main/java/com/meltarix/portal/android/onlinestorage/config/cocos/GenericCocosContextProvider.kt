/*
 * Fills a `CocosContextBuilder` with device, locale, app and account details for cocos requests.
 * Subclasses only supply the conversion from their own account type `T` to a cocos `Account`;
 * everything else is gathered here. Install age, update age and brand come from the optional
 * `PackageInfo`. Without it, those age fields stay unset and the brand stays `UNKNOWN`.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos

import android.content.pm.PackageInfo
import android.os.Build
import com.meltarix.portal.android.cocos.model.context.Account
import com.meltarix.portal.android.cocos.model.context.CocosContextBuilder
import com.meltarix.portal.android.cocos.model.context.types.AppBrand
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation
import java.util.Locale
import java.util.MissingResourceException

/**
 * Reusable base provider for the generic cocos context information.
 */
internal abstract class GenericCocosContextProvider<T>(
    private val deviceClass: String,
    private val accounts: Array<T>,
    private val packageInfo: PackageInfo?,
    private val packageInformation: PackageInformation,
    private val appSettingsPreferences: AppSettingsPreferences
) {

    /**
     * Returns a new builder on each call, not built yet, so callers can add further fields before
     * building.
     */
    fun getPreFilledBuilder(): CocosContextBuilder {
        val builder = CocosContextBuilder()
        // Joins language and country with an underscore. For example, a German/Germany locale
        // gives "de_DE". A locale with no country still keeps the trailing underscore, as in
        // "en_".
        val languageAndCountry = Locale.getDefault().language + "_" + Locale.getDefault().country

        builder.setAppName("file")
        builder.setDebug(HostBuildConfig.isDebug())
        builder.setDeviceType(deviceClass)
        // This is a default only. It is overwritten below when package info is present.
        builder.setAppBrand(AppBrand.UNKNOWN)
        builder.setLanguage(languageAndCountry)
        // This holds the three-letter country code, unlike the two-letter country used in the
        // language field above.
        builder.setCountry(ISO3166Alpha3CountryCode)
        builder.setManufacturer(Build.MANUFACTURER)
        builder.setModel(Build.MODEL)
        builder.setOsVersion(Build.VERSION.SDK_INT)
        builder.setVersionName("6.4.0")
        builder.setVersionCode(packageInformation.versionCode)
        builder.putGeneralProperty("bucket", appSettingsPreferences.cocosBucket)

        packageInfo?.let {
            // Both ages are in milliseconds. For example, an install exactly one day ago gives
            // 86400000. Each age reads the clock separately.
            builder.setElapsedTimeSinceInstall(System.currentTimeMillis() - it.firstInstallTime)
            builder.setElapsedTimeSinceUpdate(System.currentTimeMillis() - it.lastUpdateTime)
            val brand = BrandHelper.detectBrand(it.packageName)
            builder.setAppBrand(appBrand(brand))
        }

        // Accounts are added in array order. An empty array adds no accounts.
        for (account in accounts) {
            builder.addAccount(getCocosAccount(account))
        }

        return builder
    }

    // Maps the brand id returned by BrandHelper to the cocos brand
    private fun appBrand(brand: Int): AppBrand = when (brand) {
        BrandHelper.BRAND_GMX -> AppBrand.GMX
        BrandHelper.BRAND_WEBDE -> AppBrand.WEBDE
        BrandHelper.BRAND_MAILCOM -> AppBrand.MAILCOM
        BrandHelper.BRAND_EUE -> AppBrand.EUE
        else -> AppBrand.UNKNOWN
    }

    /**
     * Called once per account while the builder is filled, so subclasses decide how their account
     * type maps to a cocos `Account`.
     */
    protected abstract fun getCocosAccount(androidAccount: T): Account

    private val ISO3166Alpha3CountryCode: String
        get() {
            // `isO3Country` throws `MissingResourceException` when the locale's country has no
            // three-letter code. The getter then returns an empty value instead of failing the
            // whole builder.
            return try {
                Locale.getDefault().isO3Country
            } catch (e: MissingResourceException) {
                ""
            }
        }
}
