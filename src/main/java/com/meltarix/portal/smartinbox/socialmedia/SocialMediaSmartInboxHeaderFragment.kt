/*
 * A smart inbox header for the "socialmedia" category with no action link. The base class handles
 * label clicks and passes the folder type to the parent's onLabelClicked.
 */
package com.meltarix.portal.smartinbox.socialmedia

import android.os.Bundle
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment
import de.web.mobile.android.mail.R

class SocialMediaSmartInboxHeaderFragment : SmartInboxHeaderFragment("socialmedia", R.layout.fragment_smart_view_header_social_media) {

    companion object {

        /**
         * The arguments use the base-class keys, which onCreate reads to fill folderType, mailId
         * and accountId.
         */
        fun newInstance(folderType: Int, mailId: Long, accountId: Long): SocialMediaSmartInboxHeaderFragment {
            val args = Bundle()
            args.putInt(FOLDER_TYPE_KEY, folderType)
            args.putLong(MAIL_ID_KEY, mailId)
            args.putLong(ACCOUNT_ID_KEY, accountId)

            val fragment = SocialMediaSmartInboxHeaderFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
