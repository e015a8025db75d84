/*
 * Hosts the app's modules as tabs over one fragment container, with a navigation drawer at the
 * start edge and a debug drawer at the end edge. onCreate reads the enabled modules once, builds a
 * tab per module and shows either the first tab or the restored one. Each tab switch goes through
 * showTab, which swaps the container's fragment and, once that is committed, hands the toolbar's
 * drawer toggle to the new module. The HostActivityApi methods let the module fragments read and
 * change the drawer and the toolbar.
 */
package com.meltarix.portal.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.ActionBarDrawerToggle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.meltarix.portal.MailApplication
import com.meltarix.portal.ads.AdController
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi
import com.meltarix.portal.debug.AppSettingsModule
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.modules.ModuleType
import com.meltarix.portal.modules.ModulesAdapter
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment
import de.web.mobile.android.mail.R
import io.palaima.debugdrawer.view.DebugView

/** The launcher: shows the main fragment of each enabled module in its own tab. */
class HostActivity : AppCompatActivity(), HostActivityApi {

    private lateinit var drawerLayout: DrawerLayout
    /**
     * Set in onCreate; isInMultiModuleMode and showTab need it, so reading them earlier throws.
     */
    private lateinit var modules: List<ModulesAdapter>
    /**
     * The current tab's toggle, kept so that it can be removed from the drawer's listeners on the
     * next switch.
     */
    private var drawerToggle: ActionBarDrawerToggle? = null

    /** True when more than one module has a tab. */
    val isInMultiModuleMode: Boolean
        get() = modules.size > 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host)
        drawerLayout = findViewById(R.id.drawer_layout)
        setSupportActionBar(findViewById<Toolbar>(R.id.host_toolbar))
        modules = (application as MailApplication).modulesManager.orderedEnabledModules

        val tabs = findViewById<TabLayout>(R.id.host_tabs)
        // Every enabled module type needs an entry in TAB_TITLES, since getValue throws for a
        // missing key.
        modules.forEach { tabs.addTab(tabs.newTab().setText(TAB_TITLES.getValue(it.moduleType))) }
        tabs.visibility = if (isInMultiModuleMode) TabLayout.VISIBLE else TabLayout.GONE
        // Registered after the tabs are added, so the automatic selection of the first added tab
        // does not call showTab; the code below shows the first tab itself.
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)

            override fun onTabUnselected(tab: TabLayout.Tab) {
                (getCurrentMainFragment() as? ModuleFragmentApi)?.onTabUnselected()
            }

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        // On a fresh start the navigation drawer's fragment is added, and the first tab gets the
        // current account once its fragment is committed; after recreation the fragment manager
        // restores both fragments.
        if (savedInstanceState == null && modules.isNotEmpty()) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.host_drawer_container, NavigationDrawerFragment(), NavigationDrawerFragment.TAG)
                .commit()
            showTab(0, ::selectCurrentAccount)
        } else if (modules.isNotEmpty()) {
            // The restored container fragment's tag is its module type name. If "MAGAZINE" is at
            // index 2, that tab is selected, which calls showTab through the listener. A result of
            // -1 (no fragment) or 0 falls back to showTab(0), because selecting the already
            // selected first tab would count only as a reselection.
            val restored = modules.indexOfFirst { it.moduleType.name == getCurrentMainFragment()?.tag }
            if (restored > 0) tabs.getTabAt(restored)?.select() else showTab(0)
        }
        if (savedInstanceState == null) {
            // Only on a fresh start, so a rotation shows no further interstitial.
            AdController.showInterstitial(this)
        }
        setupDebugDrawer()
    }

    /** The debug drawer at the end edge: the mail app's debug settings, read again on each opening. */
    private fun setupDebugDrawer() {
        val appSettings = AppSettingsModule(ComponentProvider.getApplicationComponent().preferences)
        findViewById<DebugView>(R.id.host_debug_view).modules(appSettings)
        // The listener also hears the navigation drawer, hence the id checks.
        drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                if (drawerView.id == R.id.host_debug_drawer) appSettings.onOpened()
            }

            override fun onDrawerClosed(drawerView: View) {
                if (drawerView.id == R.id.host_debug_drawer) appSettings.onClosed()
            }
        })
    }

    /**
     * The commit callback runs once the fragment is in the container, so onShown may rely on
     * getCurrentMainFragment returning it.
     */
    private fun showTab(position: Int, onShown: () -> Unit = {}) {
        val tag = modules[position].moduleType.name
        // A fragment already known under the module's tag is reused; otherwise the module creates
        // a new one.
        val fragment = supportFragmentManager.findFragmentByTag(tag) ?: modules[position].createMainFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.host_fragment_container, fragment, tag)
            .runOnCommit {
                (fragment as? ModuleFragmentApi)?.onTabSelected()
                setDrawerToggle(fragment as? ModuleFragmentApi)
                onShown()
            }
            .commit()
    }

    /** The tab's module puts its drawer toggle into the toolbar; a tab without one has no drawer. */
    private fun setDrawerToggle(module: ModuleFragmentApi?) {
        // Removing the old toggle first keeps the toggles of earlier tabs from piling up on the
        // drawer.
        drawerToggle?.let { drawerLayout.removeDrawerListener(it) }
        val toolbar = findViewById<Toolbar>(R.id.host_toolbar)
        drawerToggle = module?.getActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close)
        drawerToggle?.let {
            drawerLayout.addDrawerListener(it)
            enableDrawer(true)
            // syncState makes the toolbar icon match whether the drawer is open or closed.
            it.syncState()
        } ?: run {
            toolbar.navigationIcon = null
            enableDrawer(false)
        }
    }

    /** Tells the first tab's module the account shown at start: the last used one (-100 the unified inbox), or the first. */
    private fun selectCurrentAccount() {
        val preferences = ComponentProvider.getApplicationComponent().preferences
        val accounts = preferences.accounts
        if (accounts.isEmpty()) return
        val lastUsed = preferences.lastUsedAccountId
        // E.g. last used 7 with no stored account 7 gives the first account; -100 gives null,
        // which reaches the module as a null HostAccount.
        val account = if (lastUsed == -100L) null else preferences.getAccount(lastUsed) ?: accounts.first()
        (getCurrentMainFragment() as? ModuleFragmentApi)?.accountEventListener?.onAccountSelected(account?.let { HostAccount(it.uuid) })
    }

    /** A mail opened from a tab returns its result to that tab (e.g. a smart category to open). */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes get only the default handling.
        if (requestCode == MAIL_VIEW_REQUEST) {
            getCurrentMainFragment()?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // The current module consumes back when it returns true; false, or a fragment that is not
        // a ModuleFragmentApi, falls back to the default.
        if ((getCurrentMainFragment() as? ModuleFragmentApi)?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }

    companion object {
        /** The request of a mail view opened from the mail list (openMailView). */
        private const val MAIL_VIEW_REQUEST = 1234

        private val TAB_TITLES = mapOf(
            ModuleType.MAIL to R.string.module_tab_mail,
            ModuleType.ONLINE_STORAGE to R.string.module_tab_online_storage,
            ModuleType.MAGAZINE to R.string.module_tab_magazine
        )
    }

    override fun getCurrentMainFragment(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.host_fragment_container)

    /**
     * Only the start-edge navigation drawer counts; the debug drawer at the end edge does not.
     */
    override fun isDrawerOpened(): Boolean = drawerLayout.isDrawerOpen(GravityCompat.START)

    override fun enableDrawer(enable: Boolean) {
        // Without a gravity, the lock mode applies to every drawer of the layout, the debug drawer
        // included; LOCKED_CLOSED also closes a drawer that is open.
        drawerLayout.setDrawerLockMode(
            if (enable) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        )
    }

    override fun updateToolbarTitle(title: String) {
        supportActionBar?.title = title
    }

    override fun showHamburger(show: Boolean) {
        // Shows or hides the toolbar's navigation button.
        supportActionBar?.setDisplayHomeAsUpEnabled(show)
    }
}
