package com.meltarix.portal.smartinbox

/**
 * The smart-inbox categories the mail server tags mails with. GENERAL is every mail without one
 * of NEWSLETTER, SHOPPING, SOCIAL_MEDIA and DATING.
 */
enum class SmartInboxTag {
    IMPORTANT,
    NEWSLETTER,
    SHOPPING,
    SOCIAL_MEDIA,
    DATING,
    GENERAL
}
