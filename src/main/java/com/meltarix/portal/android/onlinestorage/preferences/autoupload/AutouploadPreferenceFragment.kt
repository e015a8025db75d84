/*
 * Auto upload settings fragment that gets a tracker and the auto upload manager by field
 * injection. Both fields are lateinit.
 */
package com.meltarix.portal.android.onlinestorage.preferences.autoupload

import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import javax.inject.Inject

class AutouploadPreferenceFragment : Fragment() {
    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var autoUploadManager: AutoUploadManager
}
