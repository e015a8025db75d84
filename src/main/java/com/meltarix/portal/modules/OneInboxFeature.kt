package com.meltarix.portal.modules

import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.FeaturesConfigBlock
import com.meltarix.portal.oneinbox.OneInboxPreferences

/** One-Inbox: switched on by the configuration, and active for the accounts that chose it. */
class OneInboxFeature(
    private val featuresConfigBlock: FeaturesConfigBlock,
    private val oneInboxPreferences: OneInboxPreferences
) : Feature {
    override fun isEnabled(): Boolean = featuresConfigBlock.isEnabled("one_inbox")

    override fun isActivatedForAccount(accountId: Long): Boolean =
        isEnabled() && oneInboxPreferences.isOneInboxActive(accountId)
}
