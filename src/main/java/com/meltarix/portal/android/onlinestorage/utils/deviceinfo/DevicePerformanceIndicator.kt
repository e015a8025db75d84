package com.meltarix.portal.android.onlinestorage.utils.deviceinfo

import android.app.ActivityManager
import android.content.Context

/** Whether the device can afford more work for a smoother list (more preloading). */
class DevicePerformanceIndicator(private val context: Context) {
    val isHighPerformingDevice: Boolean
        get() = context.getSystemService(ActivityManager::class.java)?.isLowRamDevice == false
}
