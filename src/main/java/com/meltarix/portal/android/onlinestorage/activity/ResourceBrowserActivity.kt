/*
 * Opens a single folder in an ExplorerFragment on a screen of its own. start packs the folder's id
 * and name into the intent; on a fresh onCreate these extras become a navigation path of root then
 * folder, which is stored in the new fragment's arguments before the fragment is committed under
 * TAG.
 */
package com.meltarix.portal.android.onlinestorage.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment
import com.meltarix.portal.android.onlinestorage.explorer.navigation.NavigationManagerFactory
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import javax.inject.Inject

/** Shows a folder in the explorer on its own screen, e.g. a folder found by search. */
class ResourceBrowserActivity : AppCompatActivity(), HostActivityApi {
    @Inject
    lateinit var tracker: Tracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs right after super.onCreate, before anything else in onCreate reads the
        // fields.
        ComponentProvider.getApplicationComponent().inject(this)
        // Only on a fresh start: after recreation, the restored fragment is found again under TAG
        // and keeps its own arguments and state.
        if (savedInstanceState == null) {
            val fragment = ExplorerFragment.newInstance(ExplorerFragment.ExplorerType.EXPLORER)
            // start always puts both extras, but launching the activity by another route without
            // them makes the !! throw NullPointerException.
            val folder = NavigationManagerFactory.createSegment(intent.getStringExtra(EXTRA_RESOURCE_ID)!!, intent.getStringExtra(EXTRA_NAME)!!)
            // The segments must be in the arguments before the commit so that the explorer finds
            // the path, root then folder, when it starts.
            NavigationManagerFactory.storeNavigationSegments(fragment.requireArguments(), listOf(NavigationManagerFactory.createRootSegment(), folder))
            // Fills the activity's content view under TAG, the tag that getCurrentMainFragment
            // looks up.
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment, TAG).commit()
        }
    }

    /**
     * Returns null until the commit has run, because commit is carried out asynchronously.
     */
    override fun getCurrentMainFragment(): Fragment? = supportFragmentManager.findFragmentByTag(TAG)

    /**
     * This screen has no drawer or hamburger, so these calls report the drawer as closed and
     * ignore any request to show it.
     */
    override fun isDrawerOpened() = false

    override fun enableDrawer(enable: Boolean) = Unit

    override fun updateToolbarTitle(title: String) {
        setTitle(title)
    }

    override fun showHamburger(show: Boolean) = Unit

    companion object {
        private const val TAG = "ResourceBrowserFragment"
        private const val EXTRA_RESOURCE_ID = "resource_id"
        private const val EXTRA_NAME = "name"

        @JvmStatic
        fun start(context: Context, folder: Resource) {
            context.startActivity(
                Intent(context, ResourceBrowserActivity::class.java)
                    .putExtra(EXTRA_RESOURCE_ID, folder.resourceId)
                    .putExtra(EXTRA_NAME, folder.name)
            )
        }
    }
}
