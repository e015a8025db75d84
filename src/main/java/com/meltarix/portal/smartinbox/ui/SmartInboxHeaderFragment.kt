/*
 * Base fragment for smart inbox headers. onCreate requires a parent fragment that implements
 * SmartInboxHeaderCallback, then injects dependencies, builds the view model, reads folder type,
 * mail id and account id from the arguments, and asks for a permission check. onViewCreated wires
 * label clicks to tracking plus the parent callback, and disables the label when the view model
 * reports no permission. The page visibility callbacks record a "shown" event once per visible
 * period and increment a counter keyed by header type.
 */
package com.meltarix.portal.smartinbox.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.smartinbox.SmartHeaderType
import com.meltarix.portal.smartinbox.SmartInboxViewCounter
import com.meltarix.portal.smartinbox.newsletter.teaser.NewsletterTeaserSmartViewFragment
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.maildetails.SmartInboxViewTrackingCallback
import de.web.mobile.android.mail.R
import javax.inject.Inject

abstract class SmartInboxHeaderFragment(
    protected val pixelSmartCategoryName: String,
    @LayoutRes contentLayoutId: Int
) : Fragment(contentLayoutId), SmartInboxViewTrackingCallback {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so the fragment does not keep a destroyed
     * view.
     */
    protected var smartInboxHeaderView: SmartInboxHeaderView? = null
    protected var folderType: Int = 0
    /**
     * These defaults stay in place only when no arguments were set.
     */
    protected var mailId: Long = -1
    protected var accountId: Long = INVALID_ACCOUNT_ID
    /**
     * Blocks repeated "shown" tracking while the page stays visible. onPageInvisible resets it.
     */
    private var isDisplayed: Boolean = false

    protected lateinit var smartInboxHeaderCallback: SmartInboxHeaderCallback

    private lateinit var smartInboxHeaderViewModel: SmartInboxHeaderViewModel

    @Inject
    internal lateinit var counter: SmartInboxViewCounter

    @Inject
    internal lateinit var tracker: MailModuleTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This also throws when the fragment is added straight to an activity, because
        // parentFragment is then null.
        if (parentFragment !is SmartInboxHeaderCallback)
            throw IllegalArgumentException("Parent has to implement ${SmartInboxHeaderCallback::class.qualifiedName}")
        smartInboxHeaderCallback = parentFragment as SmartInboxHeaderCallback
        // Injection must come before ViewModelProvider, because viewModelFactory is a lateinit
        // injected field.
        ComponentProvider.getApplicationComponent().inject(this)
        smartInboxHeaderViewModel = ViewModelProvider(this, viewModelFactory).get(SmartInboxHeaderViewModel::class.java)
        // With null arguments the defaults remain and no permission check is requested. A missing
        // key within the arguments yields 0 from the Bundle getters.
        arguments?.let {
            folderType = it.getInt(FOLDER_TYPE_KEY)
            mailId = it.getLong(MAIL_ID_KEY)
            accountId = it.getLong(ACCOUNT_ID_KEY)
            smartInboxHeaderViewModel.checkSIPermission(accountId)
        }
    }

    @Inject
    internal lateinit var viewModelFactory: SmartInboxHeaderViewModelFactory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the layout lacks this id, the lookup gives null and no listeners are wired.
        smartInboxHeaderView = view.findViewById(R.id.smartInboxHeaderView)
        smartInboxHeaderView?.let { headerView ->
            headerView.setOnLabelClickListener {
                tracker.trackSingleMailAction(
                    MailTrackerSections.SMART_SERVICE_CATEGORY_CLICK,
                    folderType,
                    mailId,
                    accountId
                )
                tracker.onSmartHeaderClicked(folderType)
                onLabelClicked()
            }
            // The observer is tied to viewLifecycleOwner, so it ends when the view is destroyed. A
            // true value does not re-enable the label.
            smartInboxHeaderViewModel.isSIPermissionsGivenLiveData().observe(viewLifecycleOwner) { enabled ->
                if (!enabled) headerView.disableLabel()
            }
        }
    }

    private fun onLabelClicked() {
        // The newsletter teaser passes its category name to the teaser handler, matching its
        // action link, instead of passing the folder type.
        if (this !is NewsletterTeaserSmartViewFragment) {
            smartInboxHeaderCallback.onLabelClicked(folderType)
        } else {
            smartInboxHeaderCallback.onNewsletterTeaserClicked(pixelSmartCategoryName)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        smartInboxHeaderView = null
    }

    /**
     * For example, visible then visible tracks once, while visible, invisible, visible tracks
     * twice.
     */
    override fun onPageVisible() {
        if (!isDisplayed) {
            isDisplayed = true
            trackSmartHeaderShown()
        }
    }

    override fun onPageInvisible() {
        isDisplayed = false
    }

    /**
     * Open so subclasses can change the tracked display type. ActionableSmartInboxHeaderFragment
     * uses "category_link".
     */
    protected open var pixelSmartDisplayTypeName = "category"

    private fun trackSmartHeaderShown() {
        val trackingParams = "smartdisplaytype=$pixelSmartDisplayTypeName&smartlogo=0"
        tracker.trackSingleMailAction(
            MailTrackerSections.SMART_SERVICE_SHOWN,
            folderType,
            mailId,
            accountId,
            trackingParams
        )
        counter.increment(getSmartInboxMailType(folderType))
    }

    /**
     * Any other folder type maps to NONE and is still passed to counter.increment.
     */
    private fun getSmartInboxMailType(folderType: Int): SmartHeaderType {
        return when (folderType) {
            FolderTypes.FOLDER_TYPE_NEWSLETTER -> SmartHeaderType.NEWSLETTER
            FolderTypes.FOLDER_TYPE_ORDERS -> SmartHeaderType.TNT
            FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA -> SmartHeaderType.SOCIAL_MEDIA
            else -> SmartHeaderType.NONE
        }
    }

    companion object {

        const val FOLDER_TYPE_KEY = "folderType"
        const val SMART_INBOX_CATEGORY_CLICK_RESULT_CODE = 6903
        const val MAIL_ID_KEY = "mailId"
        const val ACCOUNT_ID_KEY = "accountId"
        /**
         * The sentinel applies only when arguments are absent. Arguments without this key give 0
         * instead.
         */
        const val INVALID_ACCOUNT_ID = -42L
    }
}
