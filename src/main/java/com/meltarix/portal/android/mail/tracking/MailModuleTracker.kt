/*
 * Turns mail-list, folder, account and mail-action events into tracking calls, and forwards every
 * other Tracker member to delegateTracker. Lifecycle callbacks such as onReload, onTabSelected and
 * onResumeMailList update the remembered account and folder IDs and decide whether the current
 * folder's list is tracked. onMainFragmentDestroyed arms skip counters that later callbacks
 * consume. trackMailList, trackMailAction, trackPullToRefresh and trackingTrustedMail build their
 * labels in tasks on one single-threaded executor, so those tasks run in submission order. Whether
 * an account allows tracking (isTGPTrackingAllowed) decides which per-mail and per-folder details
 * go into labels.
 */
package com.meltarix.portal.android.mail.tracking

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.consents.ConsentStatusProvider
import com.meltarix.portal.consents.TracoUserConsentStorage
import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.database.orm.MailFolder
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.tracking.MailTrackerHelper
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.tracking.TrackingModulePlugin
import com.meltarix.portal.ui.maillist.view.CategoryNavigationHelper

import java.util.concurrent.Executors

import kotlin.jvm.JvmOverloads

import timber.log.Timber

/**
 * Tracking for the mail module.
 */
@Suppress("LongParameterList", "TooManyFunctions")
class MailModuleTracker(
    private val delegateTracker: Tracker,
    private val trackerModulePlugin: TrackingModulePlugin,
    private val featureManager: FeatureManager,
    private val folderHelperWrapper: FolderHelperWrapper,
    private val categoryNavigationHelper: CategoryNavigationHelper,
    private val preferences: Preferences,
    private val consentStatusProvider: ConsentStatusProvider,
    private val folderRepository: FolderRepository,
    private val mailRepository: MailRepository,
) : Tracker by delegateTracker {
    /**
     * Number of upcoming onReload calls to ignore. onMainFragmentDestroyed sets it to 2 when the
     * current folder is orders, and onReload decrements it. While it is exactly 2,
     * onNavigationToMailListFolder and onAccountChangeStarted update state and track by
     * themselves.
     */
    private var skipOnReloadCount = 0
    /**
     * Number of upcoming onTabSelected calls to ignore while orders is current. It is armed to 1
     * together with skipOnReloadCount.
     */
    private var skipOnTabSelectedCount = 0
    /**
     * Stays true until the first non-smart-category list pixel is sent, which then uses
     * MAILLIST_FIRST. It is only read and cleared inside executor tasks.
     */
    private var isFirstStart = true
    /**
     * Has one worker thread, so queued tracking tasks run one at a time in submission order, and
     * no two tasks touch isFirstStart at once.
     */
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Starts at a sentinel so that the first onReload is not taken as an account change.
     */
    private var lastKnownAccountId: Long = ACCOUNT_ID_NOT_INITIALIZED
    /**
     * Holds the folder that trackMailListForCurrentFolder tracks. Its sentinel start lets
     * detectFolderChange store the first folder it sees without tracking it.
     */
    private var lastKnownFolderId: Long = FOLDER_ID_UNDEFINED
    private var nextFolder: Long = FOLDER_ID_UNDEFINED

    /**
     * Holds the folder type recorded by onSmartHeaderClicked. NOT_INITIALIZED means no click is
     * pending, and userMovedViaSmartHeaderLabel resets the field after one check.
     */
    private var smartHeaderLabelFolderType: Int = NOT_INITIALIZED

    /**
     * Queues the list pixel first and the pull-to-refresh pixel second, so they run in that order
     * on the executor.
     */
    fun onPullToRefresh() {
        trackMailListForCurrentFolder()
        trackPullToRefresh()
    }

    fun onTabSelected() {
        when {
            isOrders(lastKnownFolderId) -> {
                // While orders is current, one tab selection after onMainFragmentDestroyed is
                // consumed without tracking; later selections track again.
                if (skipOnTabSelectedCount > 0) {
                    skipOnTabSelectedCount--
                } else {
                    trackMailListForCurrentFolder()
                }
            }
            else -> trackMailListForCurrentFolder()
        }
    }

    /**
     * Tracks on resume only for non-orders folders, and only if no pending smart-header click
     * reports a change of folder type.
     */
    fun onResumeMailList() {
        when {
            // This check comes first, so a pending smart-header click is consumed on every resume,
            // even when the folder is orders.
            userMovedViaSmartHeaderLabel() -> return
            isOrders(lastKnownFolderId) -> return
            else -> trackMailListForCurrentFolder()
        }
    }

    /**
     * A different folder ID becomes the current folder and is tracked through onFolderChange; the
     * same ID is tracked again directly. Either way exactly one list pixel is queued.
     */
    fun onResumeOrders(folderId: Long) {
        if (lastKnownFolderId != folderId) {
            onFolderChange(folderId)
        } else {
            trackMailListForCurrentFolder()
        }
    }

    fun onMailFiltersApplied() {
        trackMailListForCurrentFolder()
    }

    /**
     * Detects account and folder changes on reload and tracks the mail list accordingly.
     *
     * @param accId: The account ID of the current account.
     * @param folderId: The ID of the current folder.
     */
    fun onReload(accId: Long, folderId: Long) {
        // Consumes one of the skips armed by onMainFragmentDestroyed. A skipped reload does not
        // update the remembered account or folder.
        if (skipOnReloadCount > 0) {
            skipOnReloadCount--
            return
        }
        // An account change needs a previously known account, so the first reload never counts as
        // one. Example: account 5 followed by 7 gives true; the sentinel followed by 5 gives
        // false.
        val changedAccount =
            lastKnownAccountId != ACCOUNT_ID_NOT_INITIALIZED && lastKnownAccountId != accId
        lastKnownAccountId = accId
        if (changedAccount) {
            // Stores the folder without tracking, so that onAccountChanged sends exactly one list
            // pixel for the new account and folder.
            onFolderChange(folderId, track = false)
            onAccountChanged(folderId)
        } else {
            detectFolderChange(folderId)
        }
    }

    private fun onAccountChanged(folderId: Long) {
        trackMailList(folderId, folderTypeById(folderId), lastKnownAccountId)
    }

    /**
     * The first folder after the sentinel is only stored; any later different folder is stored and
     * tracked. Example: reloads with folder 10 and then 12 track only on 12.
     */
    private fun detectFolderChange(toFolderId: Long) {
        when {
            lastKnownFolderId != FOLDER_ID_UNDEFINED &&
                toFolderId != lastKnownFolderId -> onFolderChange(toFolderId, track = true)
            else -> lastKnownFolderId = toFolderId
        }
    }

    /**
     * A null folder becomes FOLDER_ID_UNDEFINED. The target is tracked at once only while both
     * reload skips are still pending.
     */
    fun onNavigationToMailListFolder(folderId: Long?) {
        val target = folderId ?: FOLDER_ID_UNDEFINED
        nextFolder = target
        if (skipOnReloadCount == 2) {
            onFolderChange(target, track = true)
        }
    }

    /**
     * Acts only while both reload skips are pending. The unified account maps to
     * VIRTUAL_UNIFIED_FOLDER, and any other account maps to its inbox folder from the repository.
     * That folder is stored first and then tracked once through onAccountChanged.
     */
    fun onAccountChangeStarted(newAccountId: Long) {
        if (skipOnReloadCount != 2) {
            return
        }
        lastKnownAccountId = newAccountId
        when (newAccountId) {
            UNIFIED_ACCOUNT_ID -> {
                val unifiedFolderId = VIRTUAL_UNIFIED_FOLDER
                onFolderChange(unifiedFolderId, track = false)
                onAccountChanged(unifiedFolderId)
            }
            else -> {
                // If the repository has no inbox folder, the method returns with the new account
                // already stored, the old folder still current and nothing tracked.
                val inboxFolderId =
                    folderRepository.getFolderId(newAccountId, FOLDER_TYPE_INBOX)
                        ?: return
                onFolderChange(inboxFolderId, track = false)
                onAccountChanged(inboxFolderId)
            }
        }
    }

    /**
     * Arms the skip counters only when orders was showing; for other folders any pending counts
     * stay as they are.
     */
    fun onMainFragmentDestroyed() {
        if (isOrders(lastKnownFolderId)) {
            skipOnTabSelectedCount = 1
            skipOnReloadCount = 2
        }
    }

    fun onSmartHeaderClicked(folderType: Int) {
        smartHeaderLabelFolderType = folderType
    }

    /**
     * Returns true when a smart-header click is pending and the current folder type differs from
     * the clicked one, e.g. clicked type 10 while the current folder is type 12. The pending click
     * is always cleared, so each click yields true at most once.
     */
    private fun userMovedViaSmartHeaderLabel(): Boolean =
        when (smartHeaderLabelFolderType) {
            NOT_INITIALIZED -> false
            else -> {
                val currentFolderType = folderTypeById(lastKnownFolderId)
                val hasCurrentFolderChangedAfterSmartHeaderClicked = currentFolderType != smartHeaderLabelFolderType
                smartHeaderLabelFolderType = NOT_INITIALIZED
                hasCurrentFolderChangedAfterSmartHeaderClicked
            }
        }

    /**
     * Resolves the folder type on the calling thread before the task is queued.
     */
    private fun trackMailListForCurrentFolder() {
        trackMailList(lastKnownFolderId, folderTypeById(lastKnownFolderId), lastKnownAccountId)
    }

    private fun isOrders(folderId: Long): Boolean {
        return folderTypeById(folderId) == FOLDER_TYPE_ORDERS
    }

    private fun folderTypeById(folderId: Long): Int {
        return folderHelperWrapper.getFolderServiceType(folderId)
    }

    /**
     * Makes toId the current folder and optionally tracks it. Callers pass track = false when the
     * pixel is sent another way, as onAccountChanged does.
     */
    @Suppress("BooleanPropertyNaming")
    private fun onFolderChange(toId: Long, track: Boolean = true) {
        lastKnownFolderId = toId
        if (track) {
            trackMailListForCurrentFolder()
        }
    }

    @Suppress("MagicNumber")
    private fun trackPullToRefresh() {
        // Folder type and account are copied before submitting, so the task uses the values at
        // call time even if the remembered IDs change before it runs.
        val folderType = folderTypeById(lastKnownFolderId)
        val accountId = lastKnownAccountId

        executor.submit {
            // Smart inbox types get the smartcategory key and all other types get foldername, both
            // followed by the helper's pixel label.
            val label1Prefix =
                if (FolderTypes.isSmartInboxFolderType(folderType)) "smartcategory=" else "foldername="
            val label1Postfix = MailTrackerHelper.folderTypeToPixelLabel(folderType, accountId)
            val label1 = "$label1Prefix$label1Postfix"
            callTracker(accountId, MailTrackerSections.MAILLIST_PULL_TO_REFRESH, label1)
        }
    }

    /**
     * Builds and sends the list-shown pixel on the executor. The four smart inbox types go to
     * SMART_INBOX_CATEGORY_SHOWN with category, counts and UI variant. Every other type goes to
     * MAILLIST, or MAILLIST_FIRST once, with folder name, counts and the errtype label.
     */
    @Suppress("ComplexMethod", "LongMethod")
    fun trackMailList(folderId: Long, folderType: Int, accountId: Long) {
        executor.submit {
            val trackingAccountInfo = trackerModulePlugin.getTrackingAccountInfo(accountId)
            // Missing account info or permissions count as opt-out, because only an explicit true
            // allows tracking.
            val isUserOptOut = trackingAccountInfo?.trackingPermissions?.isTGPTrackingAllowed != true
            val isOneInboxEnabled =
                featureManager.isFeatureActivatedForAccount(accountId, FeatureEnum.ONE_INBOX)
            val mailFolder = folderRepository.getMailFolder(folderId)
            // Counts are left out for opted-out users; otherwise 3 unread of 20 gives
            // &unreadtotalcount=3|20.
            val label2UnreadAndTotalCount = if (isUserOptOut) {
                ""
            } else {
                "&${createUnreadAndTotalCountLabel(mailFolder)}"
            }
            val account = preferences.getAccount(accountId)
            // The errtype part is only appended in the non-smart branch. It joins the
            // advertisement-consent result and the account's TGP opt-out value with a pipe, and it
            // is empty when no account is stored.
            val label3 = if (account != null) {
                val tgpFlagsAsErrorTypeParameter = consentStatusProvider.isAnyFlagOptedOutInt(
                    account.uuid,
                    *TracoUserConsentStorage.advertisementFlags,
                )
                val isAnyTGPFlagOptedOutValue = account.getTgpOptOutValue(TGP_OPT_OUT_ID)
                "&errtype=$tgpFlagsAsErrorTypeParameter|$isAnyTGPFlagOptedOutValue"
            } else {
                ""
            }

            when (folderType) {
                FOLDER_TYPE_NEWSLETTER -> {
                    callTracker(
                        accountId,
                        MailTrackerSections.SMART_INBOX_CATEGORY_SHOWN,
                        "smartcategory=newsletter$label2UnreadAndTotalCount${
                            getOneInboxCategoryNavigationUIVariant(
                                mailFolder,
                                isOneInboxEnabled,
                                accountId,
                            )
                        }",
                    )
                }
                FOLDER_TYPE_ORDERS -> {
                    callTracker(
                        accountId,
                        MailTrackerSections.SMART_INBOX_CATEGORY_SHOWN,
                        "smartcategory=tnt$label2UnreadAndTotalCount${
                            getOneInboxCategoryNavigationUIVariant(
                                mailFolder,
                                isOneInboxEnabled,
                                accountId,
                            )
                        }",
                    )
                }
                FOLDER_TYPE_GENERAL -> {
                    // With ONE_INBOX on, the general category is reported as oneinbox.
                    val smartCategoryLabel = if (isOneInboxEnabled) "smartcategory=oneinbox" else "smartcategory=general"
                    callTracker(
                        accountId,
                        MailTrackerSections.SMART_INBOX_CATEGORY_SHOWN,
                        "$smartCategoryLabel$label2UnreadAndTotalCount${
                            getOneInboxCategoryNavigationUIVariant(
                                mailFolder,
                                isOneInboxEnabled,
                                accountId,
                            )
                        }",
                    )
                }
                FOLDER_TYPE_SOCIAL_MEDIA -> {
                    callTracker(
                        accountId,
                        MailTrackerSections.SMART_INBOX_CATEGORY_SHOWN,
                        "smartcategory=socialmedia$label2UnreadAndTotalCount${
                            getOneInboxCategoryNavigationUIVariant(
                                mailFolder,
                                isOneInboxEnabled,
                                accountId,
                            )
                        }",
                    )
                }
                else -> {
                    // The first pixel of this branch since construction uses MAILLIST_FIRST.
                    // isFirstStart changes only on the single executor thread, so at most one task
                    // sees it true.
                    val trackerSection = when {
                        isFirstStart -> {
                            isFirstStart = false
                            MailTrackerSections.MAILLIST_FIRST
                        }
                        else -> MailTrackerSections.MAILLIST
                    }
                    val labelFolderType = MailTrackerHelper.folderTypeToPixelLabel(folderType, accountId)
                    val label1 = "foldername=$labelFolderType"
                    // Unlike the smart category branches, this uses submitPixel without the
                    // account ID and appends label3 instead of the UI variant.
                    submitPixel(trackerSection, "$label1$label2UnreadAndTotalCount$label3")
                }
            }
        }
    }

    /**
     * Runs on the calling thread. Clicks in the unified account and on non-smart-inbox folders are
     * ignored. A type that passes the smart inbox check but is none of the four listed types
     * throws IllegalArgumentException to the caller.
     */
    fun trackVirtualFolderClick(folderId: Long, accountId: Long) {
        if (accountId == UNIFIED_ACCOUNT_ID) return
        val folderType = folderTypeById(folderId)
        if (!FolderTypes.isSmartInboxFolderType(folderType)) return
        val isOneInboxEnabled =
            featureManager.isFeatureActivatedForAccount(accountId, FeatureEnum.ONE_INBOX)
        val folderName: String = when (folderType) {
            FOLDER_TYPE_NEWSLETTER -> "newsletter"
            FOLDER_TYPE_ORDERS -> "tnt"
            FOLDER_TYPE_GENERAL -> if (isOneInboxEnabled) "oneinbox" else "general"
            FOLDER_TYPE_SOCIAL_MEDIA -> "socialmedia"
            else -> {
                throw IllegalArgumentException("Unexpected folderType: $folderType")
            }
        }
        callTracker(
            accountId,
            MailTrackerSections.VIRTUAL_FOLDER_NAVIGATION_DRAWER_CLICK,
            String.format("smartcategory=%s", folderName),
        )
    }

    /**
     * Wraps one mail ID into a set, so the pixel carries count=1 and the per-mail labels.
     */
    @Suppress("LongParameterList")
    @JvmOverloads
    fun trackSingleMailAction(
        trackerSection: HostTrackerSection,
        folderType: Int,
        mailId: Long,
        accountId: Long,
        additionalLabels: String = "",
    ) {
        trackMailAction(trackerSection, folderType, setOf(mailId), accountId, additionalLabels)
    }

    /**
     * Builds one pixel for an action on one or more mails. Per-mail details are added only for
     * exactly one ID, and the count label is always sent, e.g. count=0 for an empty set.
     */
    @Suppress("LongMethod", "ComplexMethod")
    @JvmOverloads
    fun trackMailAction(
        trackerSection: HostTrackerSection,
        folderType: Int,
        mailIds: Set<Long>,
        accountId: Long,
        additionalLabels: String = "",
    ) {
        val mailCount = mailIds.size
        // Set size and single ID are taken before submitting. With two or more IDs, mail stays
        // null, and only the folder, category, count and extra labels remain.
        val mailId = if (mailIds.size == 1) mailIds.firstOrNull() else null
        executor.submit {
            // Extra labels are joined with a leading &: "x=1" becomes "&x=1", while "&x=1" and
            // blank input are kept as they are.
            val moreLabels = if (additionalLabels.startsWith("&") || additionalLabels.isBlank()) {
                additionalLabels
            } else {
                "&$additionalLabels"
            }
            val trackingAccountInfo = trackerModulePlugin.getTrackingAccountInfo(accountId)
            val isUserOptOut = trackingAccountInfo?.trackingPermissions?.isTGPTrackingAllowed != true
            val isOneInboxEnabled =
                featureManager.isFeatureActivatedForAccount(accountId, FeatureEnum.ONE_INBOX)
            val mail = mailId?.let { mailRepository.getMail(it) }

            val folderLabel =
                "foldername=${MailTrackerHelper.folderTypeToPixelLabel(folderType, accountId)}"
            val smartCategoryLabel = when (folderType) {
                FOLDER_TYPE_NEWSLETTER -> "&smartcategory=newsletter"
                FOLDER_TYPE_ORDERS -> "&smartcategory=tnt"
                FOLDER_TYPE_GENERAL ->
                    if (isOneInboxEnabled) "&smartcategory=oneinbox" else "&smartcategory=general"
                FOLDER_TYPE_SOCIAL_MEDIA -> "&smartcategory=socialmedia"
                else -> ""
            }
            // Category, hashed ID and internal date need tracking permission, while the read
            // status is sent whenever the mail was found.
            val mailCategoryLabel =
                if (mail != null && isUserOptOut.not()) "&mailcategory=${createMailCategoryLabel(mail)}" else ""

            val readUnreadLabel = if (mail != null) "&status=${createReadUnreadLabel(mail.isUnread)}" else ""

            val hashedMailIdLabel =
                if (mail != null && isUserOptOut.not()) "&mailid=${createHashedMailId(mail.uid)}" else ""

            val internalDateLabel =
                if (mail != null && !isUserOptOut) "&mailinternaldate=${mail.internalDate}" else ""

            val countLabel = "&count=$mailCount"

            // The label order is fixed: folder, smart category, mail category, status, mail ID,
            // internal date, count, extras.
            submitPixel(
                accountId,
                trackerSection,
                folderLabel +
                    smartCategoryLabel +
                    mailCategoryLabel +
                    readUnreadLabel +
                    hashedMailIdLabel +
                    internalDateLabel +
                    countLabel +
                    moreLabels,
            )
        }
    }

    /**
     * Runs synchronously on the calling thread. The smart category is always oneinbox, and the
     * clicked folder's pixel label is sent as mailcategory only for accounts that allow tracking.
     */
    fun trackMailListSmartCategory(
        trackerSection: HostTrackerSection,
        accountId: Long,
        clickedFolderType: Int,
        mailCount: Int,
    ) {
        val trackingAccountInfo = trackerModulePlugin.getTrackingAccountInfo(accountId)
        val isUserOptOut = trackingAccountInfo?.trackingPermissions?.isTGPTrackingAllowed != true

        val smartCategoryLabel = "smartcategory=oneinbox"

        val mailCategoryLabel =
            if (isUserOptOut) {
                ""
            } else {
                "&mailcategory=${MailTrackerHelper.folderTypeToPixelLabel(clickedFolderType, accountId)}"
            }

        val countLabel = "&count=$mailCount"

        callTracker(
            accountId,
            trackerSection,
            smartCategoryLabel + mailCategoryLabel + countLabel,
        )
    }

    /**
     * Joins every matching flag with |, so a newsletter also marked important gives
     * newsletter|important. A mail with none of the flags gives an empty string.
     */
    private fun createMailCategoryLabel(mail: Mail) = buildList {
        if (mail.isNewsletter) add("newsletter")
        if (mail.isShoppingMail) add("tnt")
        if (mail.isSocialMediaMail) add("socialmedia")
        if (mail.isDatingMail) add("dating")
        if (mail.isImportantMail) add("important")
    }.joinToString(separator = "|")

    /**
     * Hashes with SHA1 only the part after the last slash, so "a/b/123" hashes "123". A uid
     * without a slash is hashed whole.
     */
    private fun createHashedMailId(uid: String) = uid.substringAfterLast("/").hash(Algorithm.SHA1)

    /**
     * A null folder and negative counts both become 0. Unread comes before total, so unread 3 and
     * total 20 give unreadtotalcount=3|20.
     */
    private fun createUnreadAndTotalCountLabel(folder: MailFolder?): String {
        val messageCount = folder?.messageCount?.let { if (it >= 0) it else 0 } ?: 0
        val unreadCount = folder?.unreadCount?.let { if (it >= 0) it else 0 } ?: 0
        return "unreadtotalcount=$unreadCount|$messageCount"
    }

    /**
     * Queues trusted-mail tracking on the executor; exceptions are handled inside the task.
     */
    fun trackingTrustedMail(
        trustedLogoId: String,
        trustedSenderCheckId: String,
        section: HostTrackerSection,
        folderType: Int,
        accountId: Long,
    ) {
        executor.submit {
            performTrustedMailTracking(trustedLogoId, trustedSenderCheckId, section, folderType, accountId)
        }
    }

    private fun performTrustedMailTracking(
        trustedLogoId: String,
        trustedSenderCheckId: String,
        section: HostTrackerSection,
        folderType: Int,
        accountId: Long,
    ) {
        try {
            // Nothing is sent unless both IDs are non-blank.
            if (trustedLogoId.isBlank() || trustedSenderCheckId.isBlank()) {
                return
            }
            val trackingAccountInfo = trackerModulePlugin.getTrackingAccountInfo(accountId)
            val isUserOptOut = trackingAccountInfo?.trackingPermissions?.isTGPTrackingAllowed != true
            // Opted-out accounts still send the pixel, but with empty values: uuid=&cid=.
            val trustedLogoIdParam = if (isUserOptOut) "" else trustedLogoId
            val trustedSenderCheckIdParam = if (isUserOptOut) "" else trustedSenderCheckId
            val labels = "uuid=$trustedLogoIdParam&cid=$trustedSenderCheckIdParam"
            // The label is passed to the plugin's enrichTrustedMailTrackingParameters together
            // with the folder type and account, and its result is what gets sent.
            submitPixel(
                section,
                trackerModulePlugin.enrichTrustedMailTrackingParameters(folderType, accountId, labels),
            )
        } catch (e: Exception) { // NOSONAR
            // Any exception is logged here. The task runs via submit and its Future is ignored, so
            // without this catch the exception would not be reported.
            Timber.w(e, "Exception while calling tracker.")
        }
    }

    /**
     * Returns an empty string when ONE_INBOX is off. Otherwise it returns &uivariant= with one of
     * three values, chosen by whether the account's category navigation is expanded and whether
     * the helper shows the new label for this folder.
     */
    private fun getOneInboxCategoryNavigationUIVariant(
        folderInfo: MailFolder?,
        isOneInboxEnabled: Boolean,
        accountId: Long,
    ): String {
        return if (!isOneInboxEnabled) {
            ""
        } else {
            // Reads the account that was passed in, so the variant matches the pixel's account.
            val isCategoryNavigationExpanded =
                preferences.getAccount(accountId)?.isCategoryNavigationExpanded == true
            // Cases are checked in order. Expanded plus the new label gives
            // inlinenav_open|newbadge, and expanded alone gives inlinenav_open. Anything else,
            // including no stored account, gives inlinenav_closed.
            val uiVariant = when {
                isCategoryNavigationExpanded && folderInfo != null &&
                    categoryNavigationHelper.getNewLabelVisibility(folderInfo.id) ->
                    "inlinenav_open|newbadge"
                isCategoryNavigationExpanded -> "inlinenav_open"
                else -> "inlinenav_closed"
            }
            "&uivariant=$uiVariant"
        }
    }

    private fun createReadUnreadLabel(isUnread: Boolean): String {
        return if (isUnread) {
            "unread"
        } else {
            "read"
        }
    }

    /**
     * Holds sentinel IDs and the folder-type codes compared against values from the repositories
     * and the folder helper. NOT_INITIALIZED (Int) and UNIFIED_ACCOUNT_ID (Long) share -100 but
     * are compared against different fields.
     */
    companion object {
        private const val LABEL_MAIL_CATEGORY = "mailcategory"
        private const val NOT_INITIALIZED = -100
        private const val ACCOUNT_ID_NOT_INITIALIZED = -333L
        private const val FOLDER_ID_UNDEFINED = -300L
        private const val UNIFIED_ACCOUNT_ID = -100L
        private const val VIRTUAL_UNIFIED_FOLDER = -200L
        private const val FOLDER_TYPE_INBOX = 0
        private const val FOLDER_TYPE_NEWSLETTER = 10
        private const val FOLDER_TYPE_ORDERS = 11
        private const val FOLDER_TYPE_GENERAL = 12
        private const val FOLDER_TYPE_SOCIAL_MEDIA = 14
        private const val TGP_OPT_OUT_ID = 1
    }
}
