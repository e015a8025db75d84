/*
 * Gives the device-state extras of a crash report, each provider as a small map of text values
 * read at the moment it is called. Sizes are whole mebibytes, cut down by integer division with
 * MEGABYTE.
 */
package com.meltarix.portal.trackingcrashes.sentry.provider

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import java.io.File

/** A part of the device's state that goes with each crash report, as extras. */
interface InformationProvider {
    /**
     * Read anew for each report; the keys become the names of the report's extras.
     */
    fun information(): Map<String, String>
}

class StorageInformationProvider : InformationProvider {
    override fun information(): Map<String, String> {
        val stat = StatFs(Environment.getDataDirectory().path)
        // availableBytes counts only the space apps may use; e.g. 1.5 MiB free is reported as "1".
        return mapOf("storage_free_mb" to (stat.availableBytes / MEGABYTE).toString(), "storage_total_mb" to (stat.totalBytes / MEGABYTE).toString())
    }
}

/** Whether the device is rooted, i.e. has an "su" binary on a usual path. */
class RootInformationProvider : InformationProvider {
    override fun information() =
        mapOf("rooted" to listOf("/system/bin/su", "/system/xbin/su", "/sbin/su").any { File(it).exists() }.toString())
}

class ApplicationInformationProvider(private val context: Context) : InformationProvider {
    override fun information() = mapOf("package" to context.packageName)
}

class BatteryInformationProvider(private val context: Context) : InformationProvider {
    override fun information(): Map<String, String> {
        // A null receiver only reads the sticky battery broadcast and registers nothing; no
        // broadcast, or no level in it, gives "-1".
        val status = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        return mapOf("battery_level" to (status?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1).toString())
    }
}

class DeviceInformationProvider : InformationProvider {
    override fun information() =
        mapOf("device" to "${Build.MANUFACTURER} ${Build.MODEL}", "api_level" to Build.VERSION.SDK_INT.toString())
}

class ScreenInformationProvider(private val context: Context) : InformationProvider {
    override fun information(): Map<String, String> = context.resources.displayMetrics.let {
        mapOf("screen" to "${it.widthPixels}x${it.heightPixels}", "screen_dpi" to it.densityDpi.toString())
    }
}

class MemoryInformationProvider : InformationProvider {
    override fun information(): Map<String, String> = Runtime.getRuntime().let {
        // freeMemory is the free part of the heap already taken, not the free part of maxMemory.
        mapOf("memory_free_mb" to (it.freeMemory() / MEGABYTE).toString(), "memory_max_mb" to (it.maxMemory() / MEGABYTE).toString())
    }
}

/**
 * 1,048,576 as a Long, so the byte divisions stay in Long arithmetic.
 */
private const val MEGABYTE = 1024 * 1024L
