package com.meltarix.portal.android.onlinestorage.activity

import androidx.appcompat.app.AppCompatActivity
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import javax.inject.Inject

class ResourceBrowserActivity : AppCompatActivity() {
    @Inject
    lateinit var tracker: Tracker
}
