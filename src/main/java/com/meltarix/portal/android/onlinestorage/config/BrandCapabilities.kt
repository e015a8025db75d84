/*
 * Turns one mutable flavor string into feature switches. Every check compares flavor with fixed
 * names at call time, so changing flavor changes every answer at once.
 */
package com.meltarix.portal.android.onlinestorage.config

import kotlin.jvm.JvmStatic

object BrandCapabilities {
    // brand flavor that decides which features are available
    @JvmStatic
    var flavor: String = "webde"

    @JvmStatic
    fun supportsOnlyEueAccounts(): Boolean = flavor == "eue"

    @JvmStatic
    fun supportsOnlyMailcomAccounts(): Boolean = flavor == "mailcom"

    @JvmStatic
    fun hasTracking(): Boolean = flavor != "eue"

    @JvmStatic
    fun hasMobsi(): Boolean = flavor != "eue"

    @JvmStatic
    fun hasTraco(): Boolean = flavor != "eue"

    @JvmStatic
    fun supportsMagicLogin(): Boolean = flavor == "eue"

    @JvmStatic
    fun supportsWebViewSignUp(): Boolean = flavor != "eue"

    @JvmStatic
    fun supportsLocalizedPasswordForgottenUrl(): Boolean = flavor != "eue"

    @JvmStatic
    fun supportsQuotaIncrease(): Boolean = flavor == "gmx" || flavor == "webde"

    @JvmStatic
    fun supportsAutobackupFeedback(): Boolean = flavor == "gmx" || flavor == "webde"

    /**
     * True for the three listed flavors. For example, "mailcom" gives false.
     */
    @JvmStatic
    fun isCloudMadeInGermany(): Boolean = flavor == "gmx" || flavor == "webde" || flavor == "eue"

    @JvmStatic
    fun supportsOttUpselling(isAllInOne: Boolean): Boolean {
        // All-in-one always qualifies. Otherwise only "mailcom" is excluded, so "gmx" with false
        // still gives true.
        return if (isAllInOne) {
            true
        } else {
            flavor != "mailcom"
        }
    }
}
