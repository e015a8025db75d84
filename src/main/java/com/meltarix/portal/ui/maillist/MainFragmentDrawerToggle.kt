/*
 * On each drawer open, tracks one view event for the account last set, and only when the
 * smart-inbox teaser inside the drawer is visible.
 */
package com.meltarix.portal.ui.maillist

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleActionBarDrawerToggle
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.tracking.MailTrackerSections
import de.web.mobile.android.mail.R

/** The drawer toggle of the mail tab, for the account shown: opening the drawer tracks its smart-inbox teaser. */
class MainFragmentDrawerToggle(
    private val activity: AppCompatActivity,
    private val drawerLayout: DrawerLayout,
    private val toolbar: Toolbar,
    private val openDrawerContentDescRes: Int,
    private val closeDrawerContentDescRes: Int,
    private val tracker: MailModuleTracker,
    private val fragment: Fragment?
) : ModuleActionBarDrawerToggle(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes) {
    /**
     * Tracking uses this value at the moment the drawer opens; before setAccountId it is the
     * initial value.
     */
    private var accountId = -333L

    fun setAccountId(accountId: Long) {
        this.accountId = accountId
    }

    override fun onDrawerOpened(drawerView: View) {
        super.onDrawerOpened(drawerView)
        // A missing teaser view makes the lookup null, which never equals VISIBLE, so nothing is
        // tracked.
        if (drawerView.findViewById<View>(R.id.smartInboxTeaserTextView)?.visibility == View.VISIBLE) {
            tracker.callTracker(accountId, MailTrackerSections.SMART_INBOX_ONBOARDING_DRAWER_ENTRY_VIEW, "campaign=onboarding_navdrawer")
        }
    }
}
