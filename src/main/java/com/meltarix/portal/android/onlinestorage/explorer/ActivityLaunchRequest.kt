package com.meltarix.portal.android.onlinestorage.explorer

import android.content.Intent

/** An activity the explorer starts for a result. */
data class ActivityLaunchRequest(val intent: Intent, val requestCode: Int)
