/*
 * Gives each virtual folder its Condition: the general, newsletter, orders and social-media
 * folders each match one smart-inbox tag, with orders using the shopping tag, while favorites pass
 * no tag and set flagged instead.
 */
package com.meltarix.portal.core.restmail.sync.virtualfolder.folders

import com.meltarix.portal.network.requests.Condition
import com.meltarix.portal.smartinbox.SmartInboxTag

/** The favorites: flagged mails. */
class FavoritesFolder {
    val condition = Condition(emptySet(), flagged = true)
}

/** The general smart-inbox category. */
class GeneralFolder {
    val condition = Condition(setOf(SmartInboxTag.GENERAL))
}

class NewsletterFolder {
    val condition = Condition(setOf(SmartInboxTag.NEWSLETTER))
}

/** Orders: the shopping mails. */
class OrdersFolder {
    val condition = Condition(setOf(SmartInboxTag.SHOPPING))
}

class SocialMediaFolder {
    val condition = Condition(setOf(SmartInboxTag.SOCIAL_MEDIA))
}
