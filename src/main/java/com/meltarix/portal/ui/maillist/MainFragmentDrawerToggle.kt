package com.meltarix.portal.ui.maillist

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleActionBarDrawerToggle
import com.meltarix.portal.android.mail.tracking.MailModuleTracker

/** The drawer toggle of the mail tab, for the account shown. */
class MainFragmentDrawerToggle(
    private val activity: AppCompatActivity,
    private val drawerLayout: DrawerLayout,
    private val toolbar: Toolbar,
    private val openDrawerContentDescRes: Int,
    private val closeDrawerContentDescRes: Int,
    private val tracker: MailModuleTracker,
    private val fragment: Fragment?
) : ModuleActionBarDrawerToggle() {
    private var accountId = -333L

    fun setAccountId(accountId: Long) {
        this.accountId = accountId
    }
}
