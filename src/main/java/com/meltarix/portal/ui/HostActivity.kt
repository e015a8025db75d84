package com.meltarix.portal.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import de.web.mobile.android.mail.R

/** The launcher: shows the main fragment of each enabled module in its tab. */
class HostActivity : AppCompatActivity(), HostActivityApi {

    private lateinit var drawerLayout: DrawerLayout

    /** True when more than one module has a tab. */
    val isInMultiModuleMode: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host)
        drawerLayout = findViewById(R.id.drawer_layout)
    }

    override fun getCurrentMainFragment(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.host_fragment_container)

    override fun isDrawerOpened(): Boolean = drawerLayout.isDrawerOpen(GravityCompat.START)

    override fun enableDrawer(enable: Boolean) {
        drawerLayout.setDrawerLockMode(
            if (enable) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        )
    }

    override fun updateToolbarTitle(title: String) {
        supportActionBar?.title = title
    }

    override fun showHamburger(show: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(show)
    }
}
