package com.meltarix.portal.android.onlinestorage.search.search

import androidx.appcompat.app.AppCompatActivity
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import javax.inject.Inject

class SearchActivity : AppCompatActivity() {
    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var tracker: Tracker
}
