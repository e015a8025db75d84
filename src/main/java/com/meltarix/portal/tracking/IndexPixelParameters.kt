/*
 * Builds the label query string for an index tracking pixel from account, device, permission,
 * billing and UI state. getIndexPixelParameters fills an ordered map and blocks the caller while
 * the opt-in, UI variant, quota and unread count lookups run concurrently, mostly on the IO
 * dispatcher. It then joins the entries into key=value pairs separated by "&". Account and device
 * details are blanked or left out unless TGP tracking is allowed. The private helpers turn stored
 * permissions, the crash opt-out flag and brand names into the short codes that the labels carry.
 */
package com.meltarix.portal.tracking

import androidx.annotation.VisibleForTesting
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.mail.tracking.data.TrackingDeviceInfo
import com.meltarix.portal.billing.BillingUserInventory
import com.meltarix.portal.core.restmail.MailAccountQuota
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase
import com.meltarix.portal.ui.smartinbox.PermissionData
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.PermissionType
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import com.meltarix.portal.ui.utils.DayAndNightModeHelper
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The permission store is injected as Lazy, so it is only created when queryOptInValue first calls
 * get().
 */
class IndexPixelParameters @Inject constructor(
    private val crashTrackingOptOutPreferences: CrashTrackingOptOutPreferences,
    private val smartInboxPermissionStore: Lazy<SmartInboxPermissionStore>,
    private val payMailManager: PayMailManager,
    private val billingUserInventory: BillingUserInventory,
    private val dayAndNightModeHelper: DayAndNightModeHelper,
    private val folderRepository: FolderRepository,
    private val appWidgetDatabase: AppWidgetDatabase,
    private val featureManager: FeatureManager
) {

    fun getIndexPixelParameters(
        accounts: Array<Account>,
        accountInfo: TrackingAccountInfo,
        deviceInfo: TrackingDeviceInfo
    ): String {
        // A LinkedHashMap keeps insertion order, so keys appear in the output in the order they
        // are assigned below. Keys that are never assigned, such as the quota labels, are absent
        // rather than empty.
        val labels = LinkedHashMap<String, String>()

        val uuId = accountInfo.uuid
        val isUserTrackingAllowed = accountInfo.trackingPermissions.isTGPTrackingAllowed()

        // When tracking is not allowed, the key is still sent with an empty value, for example
        // "accountcount=".
        labels["accountcount"] = if (isUserTrackingAllowed) accounts.size.toString() else ""
        labels["crashoptout"] = getCrashOptOutValue()
        // Each account contributes two characters, so a webde account followed by a gmxcom account
        // gives "1r4r".
        labels["accountmap"] = if (isUserTrackingAllowed) accounts.joinToString(separator = "", transform = { account -> getAccountMapEntry(account) }) else ""
        labels["resolutionw"] = if (isUserTrackingAllowed) deviceInfo.resolutionw.toString() else ""
        labels["resolutionh"] = if (isUserTrackingAllowed) deviceInfo.resolutionh.toString() else ""
        labels["ppi"] = if (isUserTrackingAllowed) deviceInfo.ppi.toString() else ""

        try {
            // runBlocking blocks the calling thread until every async child finishes. The suspend
            // helpers switch to Dispatchers.IO, so their lookups overlap.
            runBlocking {
                val jobSmartInboxOptIn = async { queryOptInValue(uuId, PermissionType.SMART_INBOX) }
                val jobShoppingOptIn = async { queryOptInValue(uuId, PermissionType.SHOPPING) }
                val jobManualOptIn = async { queryOptInValue(uuId, PermissionType.MANUAL) }
                val jobSmartAdOptin = async { queryOptInValue(uuId, PermissionType.SMART_AD) }
                val jobUiVariant = async { getUiVariantLabelValues(accounts, accountInfo.uuid) }

                if (isUserTrackingAllowed) {
                    // These two lookups are only started when tracking is allowed, so neither
                    // query runs otherwise.
                    val jobMailboxQuota = async { getMailboxQuota(accountInfo.accountId, accounts) }
                    val jobUnreadCount = async(Dispatchers.IO) { folderRepository.getUnreadMailCountForAccount(accountInfo.accountId) }

                    val quota = jobMailboxQuota.await()
                    val unreadCount = jobUnreadCount.await()
                    // A null quota drops both keys, even though the unread count was already
                    // fetched. Otherwise they read "current|max" in megabytes and "local
                    // unread|server mail count".
                    if (quota != null) {
                        labels["mailstorequota"] = "${bytesToMegabytes(quota.currentSize)}|${bytesToMegabytes(quota.maxSize)}"
                        labels["unreadtotalcount"] = "$unreadCount|${quota.currentMailCount}"
                    }
                }

                // These are awaited after the quota block, so the opt-in keys follow the quota
                // keys in the output.
                labels["smartinboxoptin"] = jobSmartInboxOptIn.await()
                labels["shoppingoptin"] = jobShoppingOptIn.await()
                labels["manualoptin"] = jobManualOptIn.await()
                labels["smartadoptin"] = jobSmartAdOptin.await()

                val uiVariantList = jobUiVariant.await()
                if (uiVariantList.isNotEmpty()) {
                    labels["uivariant"] = uiVariantList.joinToString(separator = "|")
                }

                // Only a status of exactly 1 counts as premium; every other value gives "0".
                labels["premium"] = if (payMailManager.getPayMailStatus(uuId) == 1) "1" else "0"

                val advertisementState = payMailManager.getAdvertisementStatus(uuId)
                // Status 1 maps to "true", 2 maps to "false", and any other value maps to
                // "unknown".
                labels["showadvertising"] = when (advertisementState) {
                    1 -> "true"
                    2 -> "false"
                    else -> "unknown"
                }

                labels["iapproducts"] = billingUserInventory.allPurchasedProductSku
            }
        } catch (e: InterruptedException) {
            // Only InterruptedException is caught here. Labels assigned before the interruption
            // are still emitted and the rest are missing, while any other exception propagates to
            // the caller.
            Timber.e(e, "Could not read SmartInbox Permissions from Database")
        }

        // For example, with tracking allowed and two accounts, the result begins
        // "accountcount=2&crashoptout=0&accountmap=1r4r&...".
        val parameterString = labels.entries.map { entry -> entry.key + "=" + entry.value }.joinToString(separator = "&")

        Timber.d("Index Pixel labels: %s", parameterString)

        return parameterString
    }

    @VisibleForTesting
    internal suspend fun queryOptInValue(accountUuid: String, permissionType: PermissionType): String {
        return withContext(Dispatchers.IO) {
            val permissionData = smartInboxPermissionStore.get().readPermission(accountUuid, permissionType)
            return@withContext permissionData.toOptInValue()
        }
    }

    @VisibleForTesting
    internal suspend fun getMailboxQuota(accountId: Long, accounts: Array<Account>): MailAccountQuota? {
        return withContext(Dispatchers.IO) {
            return@withContext loadMailboxQuota(accounts, accountId)
        }
    }

    /**
     * Collects tokens in a fixed order: navigation state and IAP for the account matching uuId,
     * then darkmode, the widget kinds and oneinbox_on. The caller joins them with "|", for example
     * "inlinenav_open|darkmode|widget".
     */
    @VisibleForTesting
    internal suspend fun getUiVariantLabelValues(accounts: Array<Account>, uuId: String): List<String> {

        return withContext(Dispatchers.IO) {
            return@withContext mutableListOf<String>().apply {

                // Navigation / Category Mode
                accounts.find { account -> account.uuid == uuId }?.let { accountFoundByUuId ->
                    if (featureManager.isFeatureActivatedForAccount(accountFoundByUuId, FeatureEnum.ONE_INBOX)) {
                        // This runs only when ONE_INBOX is activated for the matching account. If
                        // no account has this uuid, neither this token nor IAP is added.
                        add(getCategoryNavigationValue(accountFoundByUuId))
                    }

                    if (featureManager.isFeatureActivatedForAccount(accountFoundByUuId, FeatureEnum.IAP_UPSELLING)) {
                        add("IAP")
                    }
                }

                // Darkmode (none = disabled, darkmode = enabled)
                if (dayAndNightModeHelper.isInDarkMode) {
                    add("darkmode")
                }

                // Widget (none = deactivated, widget_compact = "compact", widget = "normal")
                if (appWidgetDatabase.isUsingNormalWidget) {
                    add("widget")
                }
                // Both widget checks are independent, so "widget" and "widget_compact" can both be
                // reported.
                if (appWidgetDatabase.isUsingCompactWidget) {
                    add("widget_compact")
                }

                // SmartInbox Navigation (oneinbox_on when chosen, none otherwise)
                val isOneInboxChosen = accounts.any { account ->
                    account.uuid == uuId && account.isOneInboxActive() && account.isOneInboxChosen()
                }
                if (isOneInboxChosen) {
                    add("oneinbox_on")
                }
            }
        }
    }

    /**
     * A null receiver makes this?.state null and falls to the else branch, giving "0". UNKNOWN
     * yields an empty value, and every status other than VALID and UNKNOWN yields "0".
     */
    private fun PermissionData?.toOptInValue(): String {
        return when (this?.state) {
            PermissionStatus.VALID -> "1"
            PermissionStatus.UNKNOWN -> ""
            else -> "0"
        }
    }

    private fun getCrashOptOutValue(): String {
        // The value is inverted: "1" means the user opted out of crash tracking.
        return if (crashTrackingOptOutPreferences.isCrashTrackingAllowed) "0" else "1"
    }

    private fun getAccountMapEntry(account: Account): String {
        val emailProvider = mapBrandToTrackingIdentifier(account.euebrand)

        // A Char plus a String gives a String, so '2' + "r" produces "2r".
        return emailProvider + "r"
    }

    @Suppress("MagicNumber")
    private fun mapBrandToTrackingIdentifier(brand: String): Char {
        // Any brand not listed here, including an empty string, maps to 'i'.
        return when (brand) {
            "webde" -> '1'
            "gmxde" -> '2'
            "eue" -> 'f'
            "gmxcom" -> '4'
            "mailcom" -> '5'
            else -> 'i'
        }
    }

    /**
     * Adds the expanded or collapsed navigation token to the uivariant list, and only for accounts
     * with ONE_INBOX active.
     */
    internal fun getCategoryNavigationValue(account: Account): String {
        return if (account.isCategoryNavigationExpanded) {
            "inlinenav_open"
        } else {
            "inlinenav_closed"
        }
    }
}
