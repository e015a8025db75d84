/*
 * Made only through newInstance, whose arguments bundle carries the folder type, mail id and
 * account id; the getters read them back. On first creation it picks the child header and commits
 * it at once, so onResume can find it. Resume and pause pass visibility on to that child. A label
 * or teaser click sets a result with the account and category and finishes the activity.
 */
package com.meltarix.portal.ui.maildetails

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.smartinbox.newsletter.NewsletterSmartViewFragment
import com.meltarix.portal.smartinbox.newsletter.teaser.NewsletterTeaserSmartViewFragment
import com.meltarix.portal.smartinbox.socialmedia.SocialMediaSmartInboxHeaderFragment
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderCallback
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment
import de.web.mobile.android.mail.R

/**
 * The smart-inbox header at the top of a mail of a smart category (newsletter 10, social media 14):
 * it holds the category's header fragment, tells it when the mail is shown, and answers a click on
 * the category by returning the category to the mail list.
 */
class SmartInboxHeaderHostFragment : Fragment(R.layout.fragment_smart_inbox_header_host), SmartInboxHeaderCallback {
    /**
     * Read from the arguments on each access; requireArguments throws if none were set, so
     * instances come from newInstance.
     */
    private val folderType get() = requireArguments().getInt(SmartInboxHeaderFragment.FOLDER_TYPE_KEY)
    private val accountId get() = requireArguments().getLong(SmartInboxHeaderFragment.ACCOUNT_ID_KEY)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the child fragment manager restores the header, so it is added only
        // once.
        if (savedInstanceState == null) {
            val mailId = requireArguments().getLong(SmartInboxHeaderFragment.MAIL_ID_KEY)
            // Social media gets its own header. Any other type, in practice newsletter, gets the
            // teaser when that feature is active for the account, else the plain newsletter view.
            val header = when {
                folderType == SOCIAL_MEDIA -> SocialMediaSmartInboxHeaderFragment.newInstance(folderType, mailId, accountId)
                ComponentProvider.getApplicationComponent().featureManager
                    .isFeatureActivatedForAccount(accountId, FeatureEnum.NEWSLETTER_SMART_VIEW_TEASER) ->
                    NewsletterTeaserSmartViewFragment.newInstance(folderType, mailId, accountId)
                else -> NewsletterSmartViewFragment.newInstance(folderType, mailId, accountId)
            }
            // commitNow places the child at once, so the header lookup in onResume already finds
            // it.
            childFragmentManager.beginTransaction().add(R.id.smartInboxHeaderContainer, header).commitNow()
        }
    }

    /**
     * Null when the child does not implement the tracking callback; the visibility calls are then
     * skipped.
     */
    private val header get() = childFragmentManager.findFragmentById(R.id.smartInboxHeaderContainer) as? SmartInboxViewTrackingCallback

    override fun onResume() {
        super.onResume()
        header?.onPageVisible()
    }

    override fun onPause() {
        // Notified before super.onPause.
        header?.onPageInvisible()
        super.onPause()
    }

    override fun onLabelClicked(folderType: Int) {
        // The account comes from the arguments and the folder type from the click.
        val category = Intent().putExtra("SmartViewAccountId", accountId).putExtra("SmartViewFolderType", folderType)
        // The activity that opened the mail reads this result code and the category extras.
        requireActivity().setResult(SmartInboxHeaderFragment.SMART_INBOX_CATEGORY_CLICK_RESULT_CODE, category)
        requireActivity().finish()
    }

    /**
     * A teaser click always opens the newsletter category; categoryName is not used.
     */
    override fun onNewsletterTeaserClicked(categoryName: String) = onLabelClicked(NEWSLETTER)

    companion object {
        private const val NEWSLETTER = 10
        private const val SOCIAL_MEDIA = 14

        /** The header for a mail of the folder type, or null when the type has none. */
        fun newInstance(folderType: Int, mailId: Long, accountId: Long): SmartInboxHeaderHostFragment? =
            if (folderType != NEWSLETTER && folderType != SOCIAL_MEDIA) null else SmartInboxHeaderHostFragment().apply {
                arguments = Bundle().apply {
                    putInt(SmartInboxHeaderFragment.FOLDER_TYPE_KEY, folderType)
                    putLong(SmartInboxHeaderFragment.MAIL_ID_KEY, mailId)
                    putLong(SmartInboxHeaderFragment.ACCOUNT_ID_KEY, accountId)
                }
            }
    }
}
