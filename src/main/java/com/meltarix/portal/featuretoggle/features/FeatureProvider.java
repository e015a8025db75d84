/*
 * Builds one Feature object for every FeatureEnum constant when it is constructed, then hands them
 * out by key. The constructor takes the config blocks, brand matchers, preference wrappers and
 * Context the features depend on and passes each to the features that need it. Many features share
 * the same object: eleven use the SmartInboxConfigBlock and seven use the FeaturesConfigBlock. The
 * map is filled once and afterwards only read through get, so every call for a key returns the
 * same Feature instance.
 */
package com.meltarix.portal.featuretoggle.features;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.featuretoggle.Feature;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.AnalyticsConfigBlock;
import com.meltarix.portal.manager.AppMonConfigBlock;
import com.meltarix.portal.manager.FeaturesConfigBlock;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;
import com.meltarix.portal.manager.SmartInboxConfigBlock;
import com.meltarix.portal.modules.OneInboxFeature;
import com.meltarix.portal.oneinbox.OneInboxPreferences;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellConfigBlock;
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellDebugPreferences;
import com.meltarix.portal.ui.post.PostAviseAccountBrandMatcher;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher;

import dagger.Reusable;

import java.util.HashMap;
import java.util.Map;

import static com.meltarix.portal.featuretoggle.FeatureEnum.*;

/**
 * Provides all the feature toggles, initialized and set up ready to use.
 * Just call "get(FeatureEnum name)".
 */
@Reusable
public class FeatureProvider {

    /**
     * Filled only in the constructor: all 27 enum constants get an entry, each under its own key,
     * so no put replaces an earlier one.
     */
    private final Map<FeatureEnum, Feature> featureMap = new HashMap<>();

    /**
     * Every parameter is used. The SmartInboxAccountBrandMatcher goes to the four wizard and setup
     * features, and Context goes to the Google inbox ad, Swipe 2 Upsell and IAP upselling
     * features.
     */
    public FeatureProvider(Context context,
                           CrashTrackingConfigBlock crashTrackingConfigBlock,
                           SmartInboxConfigBlock smartInboxConfigBlock,
                           SmartInboxAccountBrandMatcher smartInboxAccountBrandMatcher,
                           OnboardingWizardConfigSharedPrefWrapper onboardingWizardConfigSharedPrefWrapper,
                           FeaturesConfigBlock featuresConfigBlock,
                           AdvertisementConfigBlock advertisementConfigBlock,
                           Swipe2UpsellConfigBlock swipe2UpsellConfigBlock,
                           Swipe2UpsellDebugPreferences swipe2UpsellDebugPreferences,
                           AppMonConfigBlock appMonConfigBlock,
                           PermissionPlayOutConfigBlock permissionPlayOutConfigBlock,
                           PostAviseAccountBrandMatcher postAviseAccountBrandMatcher,
                           AnalyticsConfigBlock analyticsConfigBlock,
                           OneInboxPreferences oneInboxPreferences,
                           Preferences preferences) {
        featureMap.put(TNT_SMART_VIEW, new TntSmartViewFeature(smartInboxConfigBlock));
        featureMap.put(FeatureEnum.TNT_MY_ORDERS, new TntMyOrdersFeature(smartInboxConfigBlock));
        // Parcel tracking is the only feature built with no arguments.
        featureMap.put(TNT_PARCEL_TRACKING, new SmartInboxTrackAndTraceParcelTrackingFeature());
        featureMap.put(NEWSLETTER_SMART_VIEW, new NewsletterSmartViewFeature(smartInboxConfigBlock));
        featureMap.put(NEWSLETTER_SMART_VIEW_TEASER, new NewsletterTeaserSmartViewFeature(smartInboxConfigBlock));
        featureMap.put(NEWSLETTER_CATEGORY, new NewsletterCategoryFeature(smartInboxConfigBlock));
        featureMap.put(GENERAL_CATEGORY, new GeneralCategoryFeature(smartInboxConfigBlock));
        featureMap.put(SOCIAL_MEDIA_CATEGORY, new SocialMediaCategoryFeature(smartInboxConfigBlock));
        featureMap.put(SMART_INBOX_WIZARD, new SmartInboxWizardFeature(smartInboxConfigBlock, smartInboxAccountBrandMatcher));
        featureMap.put(SMART_INBOX_WIZARD_DRAWER_ENTRY, new SmartInboxWizardDrawerEntryFeature(smartInboxConfigBlock, smartInboxAccountBrandMatcher));
        // Unlike the other two wizard features, the app-start wizard also needs the onboarding
        // wizard preference wrapper.
        featureMap.put(SMART_INBOX_WIZARD_SHOW_ON_APPSTART,
                new SmartInboxWizardOnAppStartFeature(smartInboxConfigBlock,
                        smartInboxAccountBrandMatcher,
                        onboardingWizardConfigSharedPrefWrapper));
        featureMap.put(SENTRY_CRASHTRACKING, new SentryFeature(crashTrackingConfigBlock));
        featureMap.put(SMART_INBOX_SETUP, new SmartInboxSetupFeature(smartInboxConfigBlock, smartInboxAccountBrandMatcher));
        featureMap.put(ATTACHMENT_PREVIEW, new AttachmentPreviewFeature(featuresConfigBlock));
        featureMap.put(GOOGLE_INBOX_AD, new GoogleInboxAdFeature(advertisementConfigBlock, context));
        // This feature is given both the upsell config block and its debug preferences.
        featureMap.put(SWIPE_2_UPSELL, new Swipe2UpsellFeature(swipe2UpsellConfigBlock, swipe2UpsellDebugPreferences, context));
        featureMap.put(APP_MON, new AppMonFeature(appMonConfigBlock));
        featureMap.put(PERMISSION_PLAY_OUT, new PermissionPlayOutFeature(permissionPlayOutConfigBlock));
        // Post Avise pairs the features config with its own brand matcher, the same pattern the
        // smart-inbox wizard features follow.
        featureMap.put(POST_AVISE, new PostAviseFeature(featuresConfigBlock, postAviseAccountBrandMatcher));
        featureMap.put(HIGHLIGHT_MODULE, new HighlightModuleFeature(featuresConfigBlock));
        featureMap.put(SCREEN_TIME_ANALYTICS, new ScreenTimeAnalyticsFeature(analyticsConfigBlock));
        featureMap.put(BREAKING_NEWS_ALWAYS_SUBSCRIBED, new BreakingNewsAlwaysSubscribed(featuresConfigBlock));
        featureMap.put(PDF_PREVIEW, new PdfPreviewFeature(featuresConfigBlock));
        featureMap.put(MAIL_SYNC_ERROR_TRACKING, new MailSyncErrorTrackingFeature(analyticsConfigBlock));
        featureMap.put(ONE_INBOX, new OneInboxFeature(featuresConfigBlock, oneInboxPreferences));
        // IAP upselling and the mail list module are the only features given the Preferences
        // object, the same type AppSettingsModule uses to save its IAP and mail-list debug flags.
        featureMap.put(IAP_UPSELLING, new IapUpsellingFeature(featuresConfigBlock, context, preferences));
        featureMap.put(MAIL_LIST_MODULE, new MailListModuleFeature(preferences));
    }

    /**
     * Because every constant has an entry, any non-null name returns a Feature. A null name
     * returns null, since no null key was stored.
     */
    public Feature get(FeatureEnum name) {
        return featureMap.get(name);
    }
}
