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
}

class SmartInboxConfigBlock(context: Context) : ConfigBlock(context, "SmartInboxConfigBlock")

class FeaturesConfigBlock(context: Context) : ConfigBlock(context, "FeaturesConfigBlock")

class AdvertisementConfigBlock(context: Context) : ConfigBlock(context, "AdvertisementConfigBlock")

class AppMonConfigBlock(context: Context) : ConfigBlock(context, "AppMonConfigBlock")

class PermissionPlayOutConfigBlock(context: Context) : ConfigBlock(context, "PermissionPlayOutConfigBlock")

class AnalyticsConfigBlock(context: Context) : ConfigBlock(context, "AnalyticsConfigBlock")

class OnboardingWizardConfigSharedPrefWrapper(context: Context) : ConfigBlock(context, "OnboardingWizardConfig") {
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
