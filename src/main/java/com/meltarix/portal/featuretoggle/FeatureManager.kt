package com.meltarix.portal.featuretoggle

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.features.FeatureProvider

/**
 * Answers whether a feature is on: it must be among the build's enabled features, and its toggle
 * must say so.
 */
class FeatureManager(private val enabledFeatures: List<FeatureEnum>, private val featureProvider: FeatureProvider) {

    fun isFeatureEnabled(feature: FeatureEnum): Boolean =
        feature in enabledFeatures && featureProvider.get(feature)?.isEnabled() == true

    fun isFeatureActivatedForAccount(accountId: Long, feature: FeatureEnum): Boolean =
        isFeatureEnabled(feature) && featureProvider.get(feature)?.isActivatedForAccount(accountId) == true

    fun isFeatureActivatedForAccount(account: Account?, feature: FeatureEnum): Boolean =
        account != null && isFeatureActivatedForAccount(account.id, feature)
}
