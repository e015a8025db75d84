package com.meltarix.portal.android.cocos.model.context

import com.meltarix.portal.android.cocos.model.context.types.AppBrand

/** What the server knows of the app, device and accounts when it picks a configuration. */
data class CocosContext(
    val appName: String?,
    val appBrand: AppBrand,
    val debug: Boolean,
    val deviceType: String?,
    val language: String?,
    val country: String?,
    val manufacturer: String?,
    val model: String?,
    val osVersion: Int,
    val versionName: String?,
    val versionCode: Long,
    val elapsedTimeSinceInstall: Long,
    val elapsedTimeSinceUpdate: Long,
    val accounts: List<Account>,
    val generalProperties: Map<String, Any>
)
