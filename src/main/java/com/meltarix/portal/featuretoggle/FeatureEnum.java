package com.meltarix.portal.featuretoggle;

/**
 * Enumerates all the features of the app.
 */
public enum FeatureEnum {
    /**
     * Enables/Disables showing of TnT badges in maillist and MailView
     */
    TNT_SMART_VIEW,

    /**
     * Enables/Disables ability to extract track and trace parcel tracking numbers
     * and extract and show all tracking numbers clickable in the mailview
     */
    TNT_PARCEL_TRACKING,

    /**
     * Enables/Disables ability to extract OrderIds from TNT mails and show them in the mailview
     */
    TNT_MY_ORDERS,

    /**
     * Enables/Disables the smart inbox wizard completely,
     * the drawer entries to show and also on app start.
     */
    SMART_INBOX_WIZARD,
    /**
     * Narrower toggles under the wizard described above: one for its drawer entry, one for showing
     * it at app start.
     */
    SMART_INBOX_WIZARD_DRAWER_ENTRY,
    SMART_INBOX_WIZARD_SHOW_ON_APPSTART,

    /**
     * Enables/Disables newsletter smart view
     */
    NEWSLETTER_SMART_VIEW,
    /**
     * Teaser toggle for the newsletter smart view, with its own Feature in FeatureProvider.
     */
    NEWSLETTER_SMART_VIEW_TEASER,

    /**
     * Enables/Disables the three main categories in the maillist
     */
    NEWSLETTER_CATEGORY,
    /**
     * Each of the three categories has its own Feature in FeatureProvider and its own entry in
     * EnabledFeatures.
     */
    GENERAL_CATEGORY,
    SOCIAL_MEDIA_CATEGORY,

    /**
     * Initializes and enables the sentry crash tracker
     */
    SENTRY_CRASHTRACKING,

    /**
     * Every constant here needs a matching put in the FeatureProvider constructor; without one,
     * FeatureProvider.get returns null for it.
     */
    SMART_INBOX_SETUP,

    /**
     * Attachment chooser will allow to call image previewer.
     */
    ATTACHMENT_PREVIEW,

    /**
     * Enables/Disables ad placed in the maillist.
     */
    GOOGLE_INBOX_AD,

    /**
     * Enables/Disables functionality of the swipe 2 upsell
     */
    SWIPE_2_UPSELL,

    /**
     * Enables/Disables appmon functionality
     */
    APP_MON,

    /**
     * Enables/Disables feature for permission play out
     */
    PERMISSION_PLAY_OUT,

    /**
     * Enables/Disables Post Avise feature (announcement about the post office delivery)
     */
    POST_AVISE,

    /**
     * Enables/Disables breaking news highlight module feature
     */
    HIGHLIGHT_MODULE,

    /**
     * Enables/Disables the always subscribed feature for breaking news topic
     */
    BREAKING_NEWS_ALWAYS_SUBSCRIBED,

    /**
     * Enables/Disables screen time analytics feature
     */
    SCREEN_TIME_ANALYTICS,

    /**
     * Enables/Disables the ability to open, view and preview pdfs
     */
    PDF_PREVIEW,

    /**
     * Enables/Disables the ability to send the error tracking event - mail sync error
     */
    MAIL_SYNC_ERROR_TRACKING,

    /**
     * OneInbox
     */
    ONE_INBOX,

    /**
     * IAP Upselling
     */
    IAP_UPSELLING,

    /**
     * Enables/Disables new module in maillist
     */
    MAIL_LIST_MODULE
}
