package com.meltarix.portal.android.lib.moduleintegrator.host

import androidx.fragment.app.Fragment

/** What a module's fragments may ask of the host activity that shows them. */
interface HostActivityApi {
    fun getCurrentMainFragment(): Fragment?

    fun isDrawerOpened(): Boolean

    fun enableDrawer(enable: Boolean)

    fun updateToolbarTitle(title: String)

    fun showHamburger(show: Boolean)
}
