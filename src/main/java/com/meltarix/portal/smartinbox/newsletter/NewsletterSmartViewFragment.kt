/*
 * A smart-inbox header fragment for newsletters that passes its tag and layout to its base class
 * and injects its own fields on creation. It is built through newInstance, which stores the folder
 * type, mail id and account id in its arguments.
 */
package com.meltarix.portal.smartinbox.newsletter

import android.os.Bundle
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment
import de.web.mobile.android.mail.R
import javax.inject.Inject

/** The newsletter category's header: its label, with no action link. */
class NewsletterSmartViewFragment : SmartInboxHeaderFragment("newsletter", R.layout.newsletter_smart_view_fragment) {

    @Inject
    lateinit var featureManager: FeatureManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so featureManager is set only from here on.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    companion object {
        fun newInstance(folderType: Int, mailId: Long, accountId: Long) = NewsletterSmartViewFragment().apply {
            arguments = Bundle().apply {
                putInt(FOLDER_TYPE_KEY, folderType)
                putLong(MAIL_ID_KEY, mailId)
                putLong(ACCOUNT_ID_KEY, accountId)
            }
        }
    }
}
