/*
 * Builds a plain-text diagnostics block for feedback mails from app, device, account and setting
 * data. getFeedbackText joins the sections produced by the private builders. It includes the
 * account and app-settings sections only when the "feedback_settings" preference is set, and that
 * preference defaults to true. Account details are written per account into one shared
 * StringBuilder, and on/off values are shown through localized enabled/disabled strings.
 * getTestGroup sits in the companion object and needs nothing but an account.
 */
package com.meltarix.portal.ui.compose

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.os.PowerManager
import android.provider.Settings

import com.google.android.gms.common.GoogleApiAvailability
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences
import com.meltarix.portal.billing.BillingProduct
import com.meltarix.portal.billing.BillingUserInventory
import com.meltarix.portal.cocosconfig.CocosBucketProvider
import com.meltarix.portal.core.restmail.RESTPushRegistrar
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.VersionCodeProvider
import com.meltarix.portal.helper.versionhistory.PrefsAppVersionHistoryFactory
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences

import de.web.mobile.android.mail.R

import timber.log.Timber

class FeedbackBuilder(
    private val context: Context,
    private val crashManager: CrashManager,
    private val versionCodeProvider: VersionCodeProvider,
    private val preferences: Preferences,
    private val cocosBucketProvider: CocosBucketProvider,
    private val deleteDraftDialogPreferences: DeleteDraftDialogPreferences,
    private val confirmDeletePreferences: ConfirmDeletePreferences,
    private val billingUserInventory: BillingUserInventory,
    private val payMailManager: PayMailManager,
    private val featureManager: FeatureManager
) {

    fun getFeedbackText(): String {
        val cbPrefs = context.getSharedPreferences("GeneralPreferencePreferences", Context.MODE_PRIVATE)
        // The preference is read on every call, so a change takes effect the next time the text is
        // built. When it is false, both account-related sections collapse to empty strings, but
        // their template lines remain.
        val sendAccountName = cbPrefs.getBoolean("feedback_settings", true)

        return """

        ${getAppInfo()}
        ${getDeviceInfo()}
        ${if (sendAccountName) getAccountSpecificInformation() else ""}
        ${if (sendAccountName) getAppSetting() else ""}
            """.trimIndent()
    }

    private fun getAppInfo(): String {
        val gapi = GoogleApiAvailability.getInstance()
        val appVersionHistory = PrefsAppVersionHistoryFactory().appVersionHistoryInfo(context)

        return """

            ----
            ${context.getString(R.string.feedback_version)}: 7.5.2 (${versionCodeProvider.provideVersionCode()}) ${context.getString(R.string.feedback_version_extra)}

            -- Play Services --
            PS Status: ${gapi.getErrorString(gapi.isGooglePlayServicesAvailable(context))}
            FCM: ${RESTPushRegistrar().firebaseMessagingURN}

            -- Subscription --
            IAP: ${billingUserInventory.hasProduct(BillingProduct.ADFREE)}
            SKU: ${billingUserInventory.purchasedSku}
            Paymail: ${payMailManager.isPayMailCustomer}

            -- Various --
            Version History: ${appVersionHistory.versionHistory()}
            Cocos Bucket: ${cocosBucketProvider.bucket}
            """.trimIndent()
    }

    private fun getDeviceInfo(): String {
        return """

            -- Device --
            ${context.getString(R.string.feedback_api)}: ${Build.VERSION.SDK_INT}
            ${context.getString(R.string.feedback_device)}: ${Build.DEVICE}${Build.MODEL} (${Build.PRODUCT})
            ${context.getString(R.string.feedback_system)}: ${System.getProperty("os.version")}(${Build.VERSION.INCREMENTAL})
            ${context.getString(R.string.feedback_locale)}: ${context.resources.configuration.locale}
            Webview: ${getWebViewVersion()}
            PowerSaveMode: ${getPowerSaveModeStatus()}
            AFA: ${getAlwaysFinishActivitiesSetting(context)}
            Device identifier: ${crashManager.deviceIdentifier}
            """.trimIndent()
    }

    /**
     * Returns the versionName of the installed WebView package. If the package is absent,
     * getPackageInfo throws; the exception is logged and an empty string is returned.
     */
    private fun getWebViewVersion(): String {
        try {
            val info: PackageInfo? = context.packageManager.getPackageInfo("com.google.android.webview", 0)
            if (info != null) {
                return info.versionName
            }
        } catch (e: Exception) {
            Timber.e(e, "Cannot get version of Android System WebView")
        }
        return ""
    }

    /**
     * Any failure, such as the service cast throwing, is logged and reported as "unknown" so the
     * rest of the report is still produced.
     */
    private fun getPowerSaveModeStatus() = try {
        val powerManager: PowerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        if (powerManager.isPowerSaveMode) "on" else "off"
    } catch (e: Exception) {
        Timber.e(e, "Cannot get if power save mode is turned on")
        "unknown"
    }

    /**
     * -1 is the fallback used when the global setting has no stored value, which keeps it distinct
     * from a real stored 0 or 1.
     */
    private fun getAlwaysFinishActivitiesSetting(context: Context): Int {
        return Settings.Global.getInt(
            context.contentResolver,
            Settings.Global.ALWAYS_FINISH_ACTIVITIES,
            -1
        )
    }

    /**
     * Add all account settings information to the feedback email
     */
    private fun getAccountSpecificInformation(): String {
        val accounts: Collection<com.meltarix.portal.account.Account> =
            preferences.availableAccounts

        // The header follows a blank line, and each account then appends its own block. With no
        // accounts, only the header is left.
        return buildString {
            appendLine()
            appendLine("-- Accounts --")

            accounts.forEach {
                writeSettingsForAccount(this, it)
            }
        }
    }

    /**
     * Each account becomes a brace-delimited block: the email and " {", then the brand,
     * external-images and sync lines, then optional lines, then a line with the test group and the
     * one-inbox state in parentheses, and finally "}".
     */
    private fun writeSettingsForAccount(text: StringBuilder, currentAccount: com.meltarix.portal.account.Account) {
        text.apply {
            append(currentAccount.email)
            append(" {\n")

            append("Brand: ")
            append(currentAccount.euebrand)
            appendLine()

            append(context.getString(R.string.account_settings_switch_external_media_title))
            append(": ")
            append(boolToString(currentAccount.isLoadExternalImagesEnabled))
            appendLine()

            append(context.getString(R.string.account_settings_automatic_sync_label))
            append(": ")
            append(boolToString(currentAccount.isUsingPush))
            appendLine()

            // This line and the Newsletter line are written only when the flag is true, so when
            // present they always read as enabled. The IAP Id line is likewise skipped for a null
            // or empty id.
            if (currentAccount.isTrackAndTraceActive) {
                append("Track and Trace: ")
                append(boolToString(currentAccount.isTrackAndTraceActive))
                appendLine()
            }

            if (currentAccount.isSmartInboxNewsletterActive) {
                append("Newsletter: ")
                append(boolToString(currentAccount.isSmartInboxNewsletterActive))
                appendLine()
            }

            if (!currentAccount.obfuscatedUserIdForIAP.isNullOrEmpty()) {
                append("IAP Id: ")
                append(currentAccount.obfuscatedUserIdForIAP)
                appendLine()
            }

            // A non-empty test group shares its line with the one-inbox state. For example, it
            // prints "ext1ib:ab (true(ccs:true&pcs:true&usr:false))".
            val testGroup = getTestGroup(currentAccount)
            if (testGroup.isNotEmpty()) {
                append(testGroup)
                append(" ")
            }

            append("(")
            append(oneInboxFeatureState(currentAccount))
            append(")")
            appendLine()

            append("}")
            appendLine()
        }
    }

    private fun oneInboxFeatureState(currentAccount: com.meltarix.portal.account.Account): String {
        val feature = FeatureEnum.ONE_INBOX
        // The result for the account comes first, followed by its three inputs: the feature
        // toggle, the account's isOneInboxActive and its isOneInboxChosen. For example, the output
        // can read "false(ccs:true&pcs:false&usr:false)".
        return "${featureManager.isFeatureActivatedForAccount(currentAccount, feature)}(" +
            "ccs:${featureManager.isFeatureEnabled(feature)}&" +
            "pcs:${currentAccount.isOneInboxActive}&" +
            "usr:${currentAccount.isOneInboxChosen})"
    }

    private fun getAppSetting(): String {
        return """

            -- App Settings --
            ${context.getString(R.string.setting_screenshot_title)}: ${boolToString(MailApplication.isScreenshotsEnabled())}
            ${context.getString(R.string.settings_mail_delete_confirmation_title)}: ${boolToString(confirmDeletePreferences.getShowDeleteConfirmation())}
            ${context.getString(R.string.settings_draft_delete_confirmation_title)}: ${boolToString(deleteDraftDialogPreferences.getShowDeleteDraftDialog())}
            """.trimIndent()
    }

    /**
     * Maps a flag to the localized enabled/disabled label, so these values are written in the
     * device language.
     */
    private fun boolToString(bool: Boolean): String {
        return if (bool) {
            context.getString(R.string.enabled)
        } else {
            context.getString(R.string.disabled)
        }
    }

    companion object {
        /**
         * A null testgroupString, or one without '_', gives "". Otherwise it is split at the first
         * '_', and any further underscores are removed from the second part. Only a first part of
         * "oneinbox" produces output. For example, "oneinbox_a_b" becomes ["oneinbox","a_b"], then
         * "ext1ib:ab", while "other_x" gives "".
         */
        fun getTestGroup(
            userAccount: com.meltarix.portal.account.Account
        ): String = when {
            (userAccount.testgroupString?.contains('_') != true) -> ""
            else -> userAccount.testgroupString
                ?.split('_', limit = 2)
                ?.takeIf { it.size == 2 }
                ?.map { it.replace("_", "") }
                ?.let { (first, second) ->
                    when (first) {
                        "oneinbox" -> "ext1ib:$second"
                        else -> ""
                    }
                }
                ?: ""
        }
    }
}
