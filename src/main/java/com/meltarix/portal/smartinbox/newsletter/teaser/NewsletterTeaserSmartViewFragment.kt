/*
 * A smart inbox header for the "newsletter_teaser" category that shows an action link and sends a
 * click on it to the parent callback's newsletter-teaser handler. newInstance packs folder type,
 * mail id and account id into the arguments, and the base class reads them back in onCreate.
 */
package com.meltarix.portal.smartinbox.newsletter.teaser

import android.os.Bundle
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.smartinbox.ui.ActionableSmartInboxHeaderFragment
import de.web.mobile.android.mail.R
import javax.inject.Inject

class NewsletterTeaserSmartViewFragment(
) : ActionableSmartInboxHeaderFragment(
    "newsletter_teaser",
    R.layout.newsletter_smart_view_fragment,
    R.string.smartview_newsletter_teaser_action_text
) {

    @Inject
    internal lateinit var preferences: Preferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so the parent callback, the base-class injections and
        // the argument fields are already set when preferences is filled.
        ComponentProvider.getApplicationComponent().inject(this)
    }


    override fun onActionLinkClicked() {
        // This passes the category name "newsletter_teaser". The base class makes the same call
        // when the label is clicked on this class, so the link and the label reach one handler.
        smartInboxHeaderCallback.onNewsletterTeaserClicked(pixelSmartCategoryName)
    }

    companion object {

        /**
         * The keys must match the ones SmartInboxHeaderFragment.onCreate reads, or the fields keep
         * their defaults.
         */
        fun newInstance(folderType: Int, mailId: Long, accountId: Long): NewsletterTeaserSmartViewFragment {
            val args = Bundle()
            args.putInt(FOLDER_TYPE_KEY, folderType)
            args.putLong(MAIL_ID_KEY, mailId)
            args.putLong(ACCOUNT_ID_KEY, accountId)

            val fragment = NewsletterTeaserSmartViewFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
