/*
 * Adds an action link to the smart inbox header. Once the base view is set up, the header gets a
 * Link state whose listener tracks the click and calls the subclass handler, or gets Empty when
 * the link is hidden. Subclasses supply onActionLinkClicked and may override visibility and
 * clickability.
 */
package com.meltarix.portal.smartinbox.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import com.meltarix.portal.tracking.MailTrackerSections

abstract class ActionableSmartInboxHeaderFragment(
    categoryName: String,
    contentLayoutId: Int,
    @param:StringRes
    private val linkText: Int
) : SmartInboxHeaderFragment(categoryName, contentLayoutId) {

    /**
     * This changes the tracked "shown" parameters to "smartdisplaytype=category_link&smartlogo=0".
     */
    override var pixelSmartDisplayTypeName = "category_link"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isActionLinkVisible()) {
            // The !! assumes the layout contains smartInboxHeaderView, which super.onViewCreated
            // has just looked up.
            smartInboxHeaderView!!.setState(
                HeaderState.Link(
                    View.OnClickListener {
                        // Clickability is checked at click time, not when the listener is built,
                        // so a subclass can change it after the view exists.
                        if (isActionLinkClickable()) {
                            // The click is tracked before the subclass handler runs, so a throwing
                            // handler still leaves the event recorded.
                            tracker.trackSingleMailAction(
                                MailTrackerSections.SMART_SERVICE_LINK_CLICK,
                                folderType,
                                mailId,
                                accountId
                            )

                            onActionLinkClicked()
                        }
                    },
                    linkText
                )
            )
        } else {
            // When the link is hidden, the header is set to Empty instead of being left in its
            // previous state.
            smartInboxHeaderView!!.setState(HeaderState.Empty)
        }

    }

    abstract fun onActionLinkClicked()

    open fun isActionLinkVisible(): Boolean {
        return true
    }

    open fun isActionLinkClickable() = true

}
