/*
 * Supplies the in-app message library with where to fetch its configuration, which HTTP headers to
 * send and a context describing this app, device and accounts. All three are computed on each
 * access, so a change in preferences, the smart-inbox view count or the One-Inbox feature reaches
 * the next request without rebuilding the object. The accounts, package info and customer flags,
 * by contrast, are fixed when it is constructed.
 */
package com.meltarix.portal.pcl

import android.content.pm.PackageInfo
import com.meltarix.android.pcl.controller.CocosPCLConfiguration
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.cocosconfig.CocosBucketProvider
import com.meltarix.portal.cocosconfig.CocosConfigConfiguration
import com.meltarix.portal.cocosconfig.mailCocosContext
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.VersionCodeProvider
import com.meltarix.portal.smartinbox.SmartInboxViewCounter

/** How the mail app asks the remote configuration for its in-app messages: as the app, device and accounts it is. */
class MailPclConfiguration(
    private val userAgent: String,
    private val xuiAppHeader: String,
    private val lookUpUrl: String,
    private val deviceClass: String,
    private val isPayMailCustomer: Boolean,
    private val hasAdFree: Boolean,
    private val accounts: Array<Account>,
    private val packageInfo: PackageInfo?,
    private val versionCodeProvider: VersionCodeProvider,
    private val preferences: Preferences,
    private val smartInboxViewCounter: SmartInboxViewCounter,
    private val cocosBucketProvider: CocosBucketProvider,
    private val featureManager: FeatureManager
) : CocosPCLConfiguration {
    /**
     * Resolved on every read through CocosConfigConfiguration from the current preferences, with
     * the constructor's lookUpUrl passed along.
     */
    override val serverUrl: String
        get() = CocosConfigConfiguration.lookUpUrl(preferences, lookUpUrl)

    override val headers: Map<String, String>
        get() = mapOf("User-Agent" to userAgent, "X-UI-App" to xuiAppHeader)

    /**
     * Starts from the shared mail context and adds the smart-inbox view count and the One-Inbox
     * feature state as general properties before building it.
     */
    override fun getCocosContext() =
        mailCocosContext(deviceClass, packageInfo, versionCodeProvider, cocosBucketProvider, accounts, isPayMailCustomer, hasAdFree)
            .putGeneralProperty("smartinbox_views", smartInboxViewCounter.count)
            .putGeneralProperty("oneinbox", featureManager.isFeatureEnabled(FeatureEnum.ONE_INBOX))
            .build()
}
