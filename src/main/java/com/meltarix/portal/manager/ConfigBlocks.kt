package com.meltarix.portal.manager

import android.content.Context

/**
 * One block of the app's remote configuration, kept in a SharedPreferences file of its own name by
 * whatever applies the configuration; a value that was never set reads as off.
 */
open class ConfigBlock(context: Context, name: String) {
    protected val values = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun isEnabled(key: String): Boolean = values.getBoolean(key, false)

    fun getLong(key: String, default: Long): Long = values.getLong(key, default)

    fun getString(key: String, default: String): String = values.getString(key, null) ?: default

    fun getString(key: String): String? = values.getString(key, null)

    /** Replaces the block's values with those of a new configuration: switches, numbers and texts. */
    fun replace(newValues: Map<String, Any?>) = values.edit().clear().apply {
        newValues.forEach { (key, value) ->
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Number -> putLong(key, value.toLong())
                is String -> putString(key, value)
            }
        }
    }.apply()
}

class SmartInboxConfigBlock(context: Context) : ConfigBlock(context, "SmartInboxConfigBlock")

class FeaturesConfigBlock(context: Context) : ConfigBlock(context, "FeaturesConfigBlock")

class AdvertisementConfigBlock(context: Context) : ConfigBlock(context, "AdvertisementConfigBlock")

class AppMonConfigBlock(context: Context) : ConfigBlock(context, "AppMonConfigBlock")

/** Whether ad-free can be bought in the app. */
class AdFreeIAPConfigBlock(context: Context) : ConfigBlock(context, "AdFreeIAPConfigBlock") {
    fun adFreePurchasePossible(): Boolean = isEnabled("adfree_purchase_possible")
}

class PermissionPlayOutConfigBlock(context: Context) : ConfigBlock(context, "PermissionPlayOutConfigBlock")

class AnalyticsConfigBlock(context: Context) : ConfigBlock(context, "AnalyticsConfigBlock")

class OnboardingWizardConfigSharedPrefWrapper(context: Context) : ConfigBlock(context, "OnboardingWizardConfig") {
    /** The name of the onboarding configuration in force; in-app messages may be meant for one of them only. */
    val configReferenceName: String?
        get() = getString(CONFIG_REFERENCE_NAME)

    companion object {
        const val CONFIG_REFERENCE_NAME = "config_reference_name"
    }

    /** Lets the smart-inbox onboarding wizard show again as if never shown. */
    fun resetShownCount() = values.edit().remove("shown_count").apply()
}

/** When the One-Inbox feedback dialog may show: its switch, and the days to wait after a crash. */
class FeedbackDialogConfigBlock(context: Context) : ConfigBlock(context, "FeedbackDialogConfigBlock") {
    fun canShowFeedbackDialog(): Boolean = isEnabled("feedback_dialog")

    val showAfterXDaysOfCrash: Long
        get() = getLong("show_after_days_of_crash", 0) * DAY_MILLIS

    private companion object {
        const val DAY_MILLIS = 24L * 60 * 60 * 1000
    }
}

/** Where the upselling links lead: the configured URL, else the caller's default. */
class UpsellingConfigBlock(context: Context) : ConfigBlock(context, "UpsellingConfigBlock") {
    fun getUpsellingUrl(defaultUrl: String): String = getString("upselling_url", defaultUrl)
}
