/*
 * Extends the superclass's feature list with eighteen more FeatureEnum constants and returns it.
 */
package com.meltarix.portal.featuretoggle;

import java.util.List;

public class EnabledFeatures extends BaseEnabledFeatures {
    @Override
    public List<FeatureEnum> getFeatures() {
        // The superclass list is added to in place, so it must accept add. List.add does not skip
        // duplicates, so a constant already in the list would appear twice. Constants not added
        // here, such as APP_MON or MAIL_LIST_MODULE, are included only if the superclass lists
        // them.
        List<FeatureEnum> features = super.getFeatures();
        features.add(FeatureEnum.TNT_SMART_VIEW);
        features.add(FeatureEnum.TNT_MY_ORDERS);
        features.add(FeatureEnum.TNT_PARCEL_TRACKING);
        features.add(FeatureEnum.SMART_INBOX_WIZARD);
        features.add(FeatureEnum.SMART_INBOX_WIZARD_DRAWER_ENTRY);
        features.add(FeatureEnum.SMART_INBOX_WIZARD_SHOW_ON_APPSTART);
        features.add(FeatureEnum.NEWSLETTER_SMART_VIEW);
        features.add(FeatureEnum.NEWSLETTER_SMART_VIEW_TEASER);
        features.add(FeatureEnum.NEWSLETTER_CATEGORY);
        features.add(FeatureEnum.GENERAL_CATEGORY);
        features.add(FeatureEnum.SOCIAL_MEDIA_CATEGORY);
        features.add(FeatureEnum.GOOGLE_INBOX_AD);
        features.add(FeatureEnum.SWIPE_2_UPSELL);
        features.add(FeatureEnum.POST_AVISE);
        features.add(FeatureEnum.HIGHLIGHT_MODULE);
        features.add(FeatureEnum.BREAKING_NEWS_ALWAYS_SUBSCRIBED);
        features.add(FeatureEnum.SCREEN_TIME_ANALYTICS);
        features.add(FeatureEnum.IAP_UPSELLING);

        return features;
    }
}
