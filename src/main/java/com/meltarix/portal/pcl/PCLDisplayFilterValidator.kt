/*
 * Decides whether a PCL display filter may be shown for the current screen location and account.
 * isValid runs a chain of rejection checks: checks keyed on the tag (onboarding config, one-inbox
 * feedback, purchases), then location, cloud support, auto-upload and account UUID, then a
 * display-count cap. pclLocation and currentAccount are mutable and set by callers before isValid
 * runs; while either is null, filters that constrain location or account fail. Module and cloud
 * state come from the application's modules manager, read fresh on each check.
 */
package com.meltarix.portal.pcl

import com.meltarix.android.pcl.validation.DisplayFilterValidator
import com.meltarix.portal.MailApplication
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability
import com.meltarix.portal.android.lib.moduleintegrator.module.features.CloudModuleFeatures
import com.meltarix.portal.billing.BillingProduct
import com.meltarix.portal.billing.BillingUserInventory
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.manager.AdFreeIAPConfigBlock
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.modules.AbstractModulesManager
import com.meltarix.portal.modules.ModuleType

class PCLDisplayFilterValidator(mailApplication: MailApplication,
                                private val onboardingWizardConfigSharedPrefWrapper: OnboardingWizardConfigSharedPrefWrapper,
                                private val billingUserInventory: BillingUserInventory,
                                private val adFreeIAPConfigBlock: AdFreeIAPConfigBlock,
                                private val payMailManager: PayMailManager,
                                private val iapWrapper: IapWrapper) : DisplayFilterValidator<PCLDisplayFilter>(PCLDisplayFilter::class.java) {

    companion object {
        private const val ONBOARDING_WIZARD_CONFIG_TAG = "onboarding_wizard_config_tag"
        private const val ONEINBOX_TEST_FEEDBACK_PCL_TAG = "one_inbox_test_feedback_pcl"
        private const val IAP_PCL_TAG = "iap"
    }

    private val modulesManager: AbstractModulesManager = mailApplication.modulesManager

    var pclLocation: PclLocation? = null
    var currentAccount: PclFilterValidatorAccount? = null

    /**
     * Returns false at the first failing constraint and true otherwise; for example,
     * maxDisplayCount 3 with displayCount 2 passes, but displayCount 3 fails, and a null cap never
     * limits.
     */
    override suspend fun isValid(displayFilter: PCLDisplayFilter, displayCount: Int, tag: String?): Boolean {
        return if (tag == ONBOARDING_WIZARD_CONFIG_TAG && isConfigRefsNotMatching(displayFilter)) false
        else if (tag == ONEINBOX_TEST_FEEDBACK_PCL_TAG && currentAccount?.isOneInboxSelected == true) false
        else if (tag == IAP_PCL_TAG && isUserAdFreeOrPremium(displayFilter)) false
        else if (!isLocationMatching(displayFilter)) false
        else if (displayFilter.currentAccountSupportsCloud != null &&
                !matchesOnlineStorageConstraints(displayFilter.currentAccountSupportsCloud)) false
        else if (displayFilter.isAutoUploadEnabled != null
                && displayFilter.isAutoUploadEnabled != isAutoUploadEnabled) false
        else if (displayFilter.accountUuid != null
                && currentAccount?.accountUuid != displayFilter.accountUuid) false
        else displayFilter.maxDisplayCount == null || displayFilter.maxDisplayCount > displayCount
    }

    /**
     * True only if the entry point is available and the user owns ad-free, cannot buy ad-free, or
     * is a PayMail customer; a null entrypoint is passed as an empty string.
     */
    private suspend fun isUserAdFreeOrPremium(displayFilter: PCLDisplayFilter): Boolean {
        return (billingUserInventory.hasProduct(BillingProduct.ADFREE) ||
                !adFreeIAPConfigBlock.adFreePurchasePossible() ||
                payMailManager.isPayMailCustomer()) &&
                iapWrapper.isEntryPointAvailable(displayFilter.entrypoint ?: "")
    }

    /**
     * A blank or missing stored reference always counts as a mismatch, and so does a blank or
     * differing configRef on the filter.
     */
    private fun isConfigRefsNotMatching(displayFilter: PCLDisplayFilter): Boolean {
        return onboardingWizardConfigSharedPrefWrapper.configReferenceName.isNullOrBlank() ||
                !(!displayFilter.configRef.isNullOrBlank() &&
                        displayFilter.configRef == onboardingWizardConfigSharedPrefWrapper.configReferenceName)
    }

    /**
     * The expected cloud support must equal the account's CLOUD capability; when cloud is
     * expected, the online storage tab must also exist (index not -1).
     */
    private fun matchesOnlineStorageConstraints(shouldAccountSupportCloud: Boolean): Boolean {
        return shouldAccountSupportCloud == hasCloudCapabilities &&
                !(shouldAccountSupportCloud && modulesManager.getIndexOfTab(ModuleType.ONLINE_STORAGE) == -1)
    }

    /**
     * With no current location, only filters without a location pass; otherwise the filter's
     * location is a comma-separated list, so "a, b" becomes ["a", "b"] after trimming and must
     * contain the current location name.
     */
    private fun isLocationMatching(displayFilter: PCLDisplayFilter): Boolean {
        val pclLocation = pclLocation
        return if (pclLocation == null) {
            displayFilter.location == null
        } else {
            if (displayFilter.location != null) {
                displayFilter.location
                        .split(",")
                        .map { it.trim() }
                        .contains(pclLocation.locationName)
            } else {
                // Filters without a location are shown only in the mail list.
                pclLocation == PclLocation.MAIL_LIST
            }
        }
    }

    private val isAutoUploadEnabled: Boolean
        get() {
            // The tab index is used directly as an index into orderedEnabledModules; a negative
            // index means no online storage module, so the result is false.
            return modulesManager.getIndexOfTab(ModuleType.ONLINE_STORAGE).let {
                return if (it >= 0) {
                    modulesManager.orderedEnabledModules[it].activeFeatures
                            .contains(CloudModuleFeatures.AUTOBACKUP)
                } else {
                    false
                }
            }
        }

    private val hasCloudCapabilities: Boolean
        get() {
            // A null account or null capabilities yields false.
            return currentAccount?.capabilities?.contains(Capability.CLOUD) ?: false
        }
}
