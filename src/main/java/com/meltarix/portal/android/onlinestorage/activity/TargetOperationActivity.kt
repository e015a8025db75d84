package com.meltarix.portal.android.onlinestorage.activity

import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import javax.inject.Inject

class TargetOperationActivity : BaseFileListActivity() {
    @Inject
    lateinit var tracker: Tracker
}
