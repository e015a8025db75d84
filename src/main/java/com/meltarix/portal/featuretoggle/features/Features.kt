/*
 * Implements the app's feature toggles. Most are ConfigFeature subclasses that only fix a key and
 * ask a remote configuration block whether that key is on. A few add a second check:
 * SmartInboxBrandFeature and PostAviseFeature also need a brand matcher to accept the account, the
 * wizard-on-app-start feature can be vetoed by the onboarding configuration, and swipe-to-upsell
 * can be forced on by a debug preference. Two toggles read no block: parcel tracking is always on,
 * and the mail list module follows a local debug preference.
 */
package com.meltarix.portal.featuretoggle.features

import android.content.Context
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.AdvertisementConfigBlock
import com.meltarix.portal.manager.AnalyticsConfigBlock
import com.meltarix.portal.manager.AppMonConfigBlock
import com.meltarix.portal.manager.ConfigBlock
import com.meltarix.portal.manager.FeaturesConfigBlock
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock
import com.meltarix.portal.manager.SmartInboxConfigBlock
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellConfigBlock
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellDebugPreferences
import com.meltarix.portal.ui.post.PostAviseAccountBrandMatcher
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher

/** A feature switched by one key of a remote configuration block. */
open class ConfigFeature(private val block: ConfigBlock, private val key: String) : Feature {
    /**
     * Shared by every subclass that does not override it, and Feature's default
     * isActivatedForAccount falls back to this same answer.
     */
    override fun isEnabled(): Boolean = block.isEnabled(key)
}

/** A smart-inbox feature, offered only to the accounts of the app's brand. */
open class SmartInboxBrandFeature(
    block: ConfigBlock,
    key: String,
    private val matcher: SmartInboxAccountBrandMatcher
) : ConfigFeature(block, key) {
    /**
     * Both parts must hold: an account of another brand gets false even when the key is on.
     * isEnabled here is the subclass's own, so the wizard-on-app-start veto also applies per
     * account.
     */
    override fun isActivatedForAccount(accountId: Long): Boolean = isEnabled() && matcher.matches(accountId)
}

class TntSmartViewFeature(block: SmartInboxConfigBlock) : ConfigFeature(block, "tnt_smart_view")

class TntMyOrdersFeature(block: SmartInboxConfigBlock) : ConfigFeature(block, "tnt_my_orders")

/** Parcel tracking of orders has no switch of its own. */
class SmartInboxTrackAndTraceParcelTrackingFeature : Feature {
    override fun isEnabled(): Boolean = true
}

class NewsletterSmartViewFeature(block: SmartInboxConfigBlock) : ConfigFeature(block, "newsletter_smart_view")

class NewsletterTeaserSmartViewFeature(block: SmartInboxConfigBlock) : ConfigFeature(block, "newsletter_teaser")

class NewsletterCategoryFeature(block: SmartInboxConfigBlock) : ConfigFeature(block, "newsletter_category")

class GeneralCategoryFeature(block: SmartInboxConfigBlock) : ConfigFeature(block, "general_category")

class SocialMediaCategoryFeature(block: SmartInboxConfigBlock) : ConfigFeature(block, "social_media_category")

class SmartInboxWizardFeature(block: SmartInboxConfigBlock, matcher: SmartInboxAccountBrandMatcher) :
    SmartInboxBrandFeature(block, "wizard", matcher)

class SmartInboxWizardDrawerEntryFeature(block: SmartInboxConfigBlock, matcher: SmartInboxAccountBrandMatcher) :
    SmartInboxBrandFeature(block, "wizard_drawer_entry", matcher)

/** The wizard at app start, unless the onboarding configuration turned it off. */
class SmartInboxWizardOnAppStartFeature(
    block: SmartInboxConfigBlock,
    matcher: SmartInboxAccountBrandMatcher,
    private val onboardingWizardConfig: OnboardingWizardConfigSharedPrefWrapper
) : SmartInboxBrandFeature(block, "wizard_on_app_start", matcher) {
    /**
     * Turns false when the onboarding wrapper reports "wizard_disabled", whatever the smart-inbox
     * block says; e.g. block key on and wizard_disabled on gives false.
     */
    override fun isEnabled(): Boolean = super.isEnabled() && !onboardingWizardConfig.isEnabled("wizard_disabled")
}

class SmartInboxSetupFeature(block: SmartInboxConfigBlock, matcher: SmartInboxAccountBrandMatcher) :
    SmartInboxBrandFeature(block, "setup", matcher)

class SentryFeature(block: CrashTrackingConfigBlock) : ConfigFeature(block, "crash_tracking")

class AttachmentPreviewFeature(block: FeaturesConfigBlock) : ConfigFeature(block, "attachment_preview")

class GoogleInboxAdFeature(block: AdvertisementConfigBlock, context: Context) : ConfigFeature(block, "google_inbox_ad")

/** Swipe-to-upsell, from the configuration or the debug switch. */
class Swipe2UpsellFeature(
    block: Swipe2UpsellConfigBlock,
    private val debugPreferences: Swipe2UpsellDebugPreferences,
    context: Context
) : ConfigFeature(block, "swipe_2_upsell") {
    /**
     * Either source suffices: the debug switch "debug_swipe_2_upsell" turns it on even when the
     * configuration key is off, but cannot turn it off.
     */
    override fun isEnabled(): Boolean = super.isEnabled() || debugPreferences.isEnabled("debug_swipe_2_upsell")
}

class AppMonFeature(block: AppMonConfigBlock) : ConfigFeature(block, "app_mon")

class PermissionPlayOutFeature(block: PermissionPlayOutConfigBlock) : ConfigFeature(block, "permission_play_out")

class PostAviseFeature(block: FeaturesConfigBlock, private val matcher: PostAviseAccountBrandMatcher) :
    ConfigFeature(block, "post_avise") {
    /**
     * Same two-part check as SmartInboxBrandFeature, with the post-avise matcher instead of the
     * smart-inbox one.
     */
    override fun isActivatedForAccount(accountId: Long): Boolean = isEnabled() && matcher.matches(accountId)
}

class HighlightModuleFeature(block: FeaturesConfigBlock) : ConfigFeature(block, "highlight_module")

class ScreenTimeAnalyticsFeature(block: AnalyticsConfigBlock) : ConfigFeature(block, "screen_time")

class BreakingNewsAlwaysSubscribed(block: FeaturesConfigBlock) : ConfigFeature(block, "breaking_news_always_subscribed")

class PdfPreviewFeature(block: FeaturesConfigBlock) : ConfigFeature(block, "pdf_preview")

class MailSyncErrorTrackingFeature(block: AnalyticsConfigBlock) : ConfigFeature(block, "mail_sync_error_tracking")

class IapUpsellingFeature(block: FeaturesConfigBlock, context: Context, preferences: Preferences) :
    ConfigFeature(block, "iap_upselling")

/** The new mail list module, switched in the debug drawer. */
class MailListModuleFeature(private val preferences: Preferences) : Feature {
    /**
     * Read on every call, so a change of the preference counts at the next check; false until the
     * preference has been written.
     */
    override fun isEnabled(): Boolean = preferences.preferences.getBoolean("debug_mail_list_module_enabled", false)
}
