/*
 * The host's handle on a module's main fragment. The host forwards back presses, intents, tab
 * selection and bottom navigation visibility to it, and may get a drawer toggle and an account
 * listener from it.
 */
package com.meltarix.portal.android.lib.moduleintegrator.module

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

/** A module's main fragment, as the host drives it. */
interface ModuleFragmentApi {
    val accountEventListener: AccountUiEvents?

    val fragment: Fragment

    /** True when the fragment handled the back press. */
    fun onBackPressed(): Boolean

    /**
     * The activity may be null; the intent never is.
     */
    fun handleIntent(activity: Activity?, intent: Intent): Boolean

    fun getActionBarDrawerToggle(
        activity: AppCompatActivity,
        drawerLayout: DrawerLayout,
        toolbar: Toolbar,
        openDrawerContentDescRes: Int,
        closeDrawerContentDescRes: Int
    ): ModuleActionBarDrawerToggle?

    fun onTabSelected()

    fun onTabUnselected()

    fun onBottomNavigationHidden()

    fun onBottomNavigationShown()
}
