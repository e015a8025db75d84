package com.meltarix.portal.featuretoggle

/** The features every build may switch on; a build's own list adds to these. */
open class BaseEnabledFeatures {
    open fun getFeatures(): MutableList<FeatureEnum> = mutableListOf(
        FeatureEnum.SMART_INBOX_SETUP,
        FeatureEnum.SENTRY_CRASHTRACKING,
        FeatureEnum.ATTACHMENT_PREVIEW,
        FeatureEnum.APP_MON,
        FeatureEnum.PERMISSION_PLAY_OUT,
        FeatureEnum.PDF_PREVIEW,
        FeatureEnum.MAIL_SYNC_ERROR_TRACKING,
        FeatureEnum.ONE_INBOX,
        FeatureEnum.MAIL_LIST_MODULE
    )
}
