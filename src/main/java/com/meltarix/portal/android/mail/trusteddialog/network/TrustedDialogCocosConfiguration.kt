/*
 * Supplies the Cocos client with fixed header, user agent, endpoint and bundle values taken from
 * the constructor, plus a context built on every read of cocosContext. Each read refills the same
 * injected builder with app, device, locale, build and bucket data. When package info is present,
 * the read also adds the time since install and since update, and the detected brand. Because the
 * builder is shared and changed in place, values from an earlier read remain unless a later read
 * sets them again.
 */
package com.meltarix.portal.android.mail.trusteddialog.network

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.cocos.model.context.CocosContext
import com.meltarix.portal.android.cocos.model.context.CocosContextBuilder
import com.meltarix.portal.android.cocos.model.context.types.AppBrand
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.mail.BuildConfig

import java.util.Locale
import java.util.MissingResourceException

import timber.log.Timber

class TrustedDialogCocosConfiguration(
    defaultUserAgent: String,
    xUiAppHeader: String,
    endpointUrl: String,
    bundleId: String,
    deviceClass: String,
    private val packageInfo: PackageInfo?,
    private val bucket: Float,
    private val contextBuilder: CocosContextBuilder
) : CocosConfiguration {

    override val defaultUserAgent: String = defaultUserAgent
    override val xUiAppHeader: String = xUiAppHeader
    /**
     * The context is rebuilt on every access, so the elapsed times reflect the moment of each
     * read.
     */
    override val cocosContext: CocosContext
        get() = getPreFilledBuilder().build()
    override val cocosEndpointUrl: String = endpointUrl
    override val cocosBundleId: String = bundleId
    private val deviceClass: String = deviceClass

    private fun getPreFilledBuilder(): CocosContextBuilder {
        return contextBuilder.apply {
            setAppName("mail")

            setDebug(false)
            setDeviceType(deviceClass)

            // UNKNOWN is set first so that it stays when packageInfo is null, and the block below
            // replaces it when packageInfo is present.
            setAppBrand(AppBrand.UNKNOWN)
            setLanguage(Locale.getDefault().language)
            // Empty when the locale has no three-letter country code.
            setCountry(iSO3166Alpha3CountryCode)
            setManufacturer(Build.MANUFACTURER)
            setModel(Build.MODEL)
            setOsVersion(Build.VERSION.SDK_INT)

            setVersionName(BuildConfig.VERSION_NAME)

            setVersionCode(provideVersionCode())

            // The bucket value is sent as a general property named "bucket".
            putGeneralProperty("bucket", bucket)

            packageInfo?.let {
                setElapsedTimeSinceInstall(
                    System.currentTimeMillis() - it.firstInstallTime
                )

                setElapsedTimeSinceUpdate(
                    System.currentTimeMillis() - it.lastUpdateTime
                )

                setAppBrand(getAppBrand(BrandHelper.detectBrand(packageInfo.packageName)))
            }
        }
    }

    private val iSO3166Alpha3CountryCode: String
        get() = try {
            Locale.getDefault().isO3Country
        } catch (e: MissingResourceException) {
            ""
        }

    /**
     * Maps the brand constant returned by BrandHelper to the context's enum. Any value not listed
     * becomes UNKNOWN.
     */
    private fun getAppBrand(brand: Int): AppBrand {
        return when (brand) {
            BrandHelper.BRAND_GMX -> AppBrand.GMX
            BrandHelper.BRAND_WEBDE -> AppBrand.WEBDE
            BrandHelper.BRAND_MAILCOM -> AppBrand.MAILCOM
            BrandHelper.BRAND_EUE -> AppBrand.EUE
            else -> AppBrand.UNKNOWN
        }
    }

    private fun provideVersionCode(): Int {
        return try {
            // Reports 0 when there is no package info.
            packageInfo?.versionCode ?: 0
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e, "didn't find the package")
            0
        }
    }
}
