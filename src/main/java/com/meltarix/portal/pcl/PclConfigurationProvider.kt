/*
 * Builds the PCL configuration from string resources, this app's package info, the system user
 * agent, the app header and the user's purchase state, and adds the injected collaborators.
 * getPclConfiguration collects these values and passes them with the given accounts to
 * MailPclConfiguration. PayMail status comes from the caller's manager, and ad-free status from
 * the billing inventory at call time.
 */
package com.meltarix.portal.pcl

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import com.meltarix.android.pcl.controller.CocosPCLConfiguration
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.rest.HeaderProvider
import com.meltarix.portal.billing.BillingProduct
import com.meltarix.portal.billing.BillingUserInventory
import com.meltarix.portal.cocosconfig.CocosBucketProvider
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.VersionCodeProvider
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.smartinbox.SmartInboxViewCounter

import dagger.Reusable

import de.web.mobile.android.mail.R

import timber.log.Timber

@Reusable
@SuppressWarnings("LongParameterList")
class PclConfigurationProvider(
        private var context: Context,
        private var preferences: Preferences,
        private var versionCodeProvider: VersionCodeProvider,
        private var smartInboxViewCounter: SmartInboxViewCounter,
        private var cocosBucketProvider: CocosBucketProvider,
        private var billingUserInventory: BillingUserInventory,
        private var featureManager: FeatureManager
) {

    /**
     * Each call reads resources and purchase state again, so the result reflects the state at that
     * moment.
     */
    internal fun getPclConfiguration(payMailManager: PayMailManager, accounts: Array<Account>): CocosPCLConfiguration {
        val lookUpUrl = context.getString(R.string.cocosLookUpURL)
        val deviceClass = context.resources.getString(R.string.deviceclass)

        // A missing package is logged and turned into null instead of failing the whole
        // configuration.
        val packageInfo: PackageInfo? = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e, "Could not retrieve package info of our app")
            null
        }

        // Falls back to "unknown" when the http.agent system property is not set.
        val userAgent = System.getProperty("http.agent") ?: "unknown"
        val xuiAppHeader = HeaderProvider(context).xuiAppHeader
        val isPayMailCustomer = payMailManager.isPayMailCustomer()
        val hasAdFree = billingUserInventory.hasProduct(BillingProduct.ADFREE)
        return MailPclConfiguration(
                userAgent,
                xuiAppHeader,
                lookUpUrl,
                deviceClass,
                isPayMailCustomer,
                hasAdFree,
                accounts,
                packageInfo,
                versionCodeProvider,
                preferences,
                smartInboxViewCounter,
                cocosBucketProvider,
                featureManager
        )
    }
}
