package com.meltarix.portal.manager

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager

enum class SmartInboxNavDrawerEntryState { VISIBLE, HIDDEN }

/** What the drawer shows of the smart inbox: the onboarding teaser, the section and each category. */
data class SmartInboxNavDrawerEntriesVisibility(
    val isTeaserVisible: Boolean,
    val isSmartInboxSectionVisible: Boolean,
    val newsletterCategoryState: SmartInboxNavDrawerEntryState,
    val ordersCategoryState: SmartInboxNavDrawerEntryState,
    val generalCategoryState: SmartInboxNavDrawerEntryState,
    val socialMediaCategoryState: SmartInboxNavDrawerEntryState
)

/**
 * A category shows while its feature is on (orders: the orders overview); the teaser shows while the
 * account's onboarding is still to be shown and the wizard's drawer entry is on for the account.
 */
class SmartInboxNavDrawerVisibilityHelper(
    private val featureManager: FeatureManager,
    private val account: Account,
    private val shouldShowOnboarding: Boolean
) {
    fun getVisibility(): SmartInboxNavDrawerEntriesVisibility {
        val newsletter = state(FeatureEnum.NEWSLETTER_CATEGORY)
        val orders = state(FeatureEnum.TNT_MY_ORDERS)
        val general = state(FeatureEnum.GENERAL_CATEGORY)
        val socialMedia = state(FeatureEnum.SOCIAL_MEDIA_CATEGORY)
        return SmartInboxNavDrawerEntriesVisibility(
            isTeaserVisible = shouldShowOnboarding &&
                featureManager.isFeatureActivatedForAccount(account, FeatureEnum.SMART_INBOX_WIZARD_DRAWER_ENTRY),
            isSmartInboxSectionVisible = listOf(newsletter, orders, general, socialMedia)
                .contains(SmartInboxNavDrawerEntryState.VISIBLE),
            newsletterCategoryState = newsletter,
            ordersCategoryState = orders,
            generalCategoryState = general,
            socialMediaCategoryState = socialMedia
        )
    }

    private fun state(feature: FeatureEnum) =
        if (featureManager.isFeatureEnabled(feature)) SmartInboxNavDrawerEntryState.VISIBLE else SmartInboxNavDrawerEntryState.HIDDEN
}
