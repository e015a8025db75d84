/*
 * Hosts SearchFragment as the whole content view, handing it the folder id the activity was
 * started with. Callers build the launch intent through createIntent, the only place in this class
 * that writes the folder extra; onCreate reads it back with a non-null assertion.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import javax.inject.Inject

/** The search screen: searches by name below the folder it was started for. */
class SearchActivity : AppCompatActivity() {
    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var tracker: Tracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
        setTitle(R.string.cloud_menu_search)
        // After re-creation the fragment manager restores SearchFragment itself; replacing only on
        // a fresh start keeps that restored fragment and its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SearchFragment.newInstance(intent.getStringExtra(EXTRA_FOLDER_ID)!!), SearchFragment.TAG)
                .commit()
        }
    }

    companion object {
        private const val EXTRA_FOLDER_ID = "folder_id"

        @JvmStatic
        fun createIntent(context: Context, folderResourceId: String): Intent =
            Intent(context, SearchActivity::class.java).putExtra(EXTRA_FOLDER_ID, folderResourceId)
    }
}
