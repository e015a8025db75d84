/*
 * Takes a share link from the launching intent and reads the owner and hash from the path segments
 * after "share". It then hosts ExternalShareFragment for that link as the screen's content.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor
import javax.inject.Inject

/** Opens a share link (the intent's data, …/share/{owner}/{hash}) in the share-link screen. */
class ExternalShareActivity : AppCompatActivity() {
    @Inject
    lateinit var hostApi: HostApi

    @Inject
    lateinit var accountManager: OnlineStorageAccountManager

    @Inject
    lateinit var shareUrlConstructor: ShareUrlConstructor

    @Inject
    lateinit var userInfoRepository: UserInfoRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
        // Drops the segments before "share": /x/share/o1/h9 gives [share, o1, h9], so index 1 is
        // the owner and index 2 is the hash, while a path without "share" gives an empty list.
        val segments = intent.data?.pathSegments.orEmpty().dropWhile { it != "share" }
        if (segments.size < 3) {
            finish()
            return
        }
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, ExternalShareFragment.newInstance(segments[1], segments[2]), ExternalShareFragment.TAG).commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up is routed through the back dispatcher, so the fragment's back callback decides what
        // happens.
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
