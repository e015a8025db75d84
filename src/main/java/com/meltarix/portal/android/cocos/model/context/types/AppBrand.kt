package com.meltarix.portal.android.cocos.model.context.types

/** The brand of the app asking for a configuration. */
enum class AppBrand {
    GMX,
    WEBDE,
    MAILCOM,
    EUE,
    UNKNOWN
}
