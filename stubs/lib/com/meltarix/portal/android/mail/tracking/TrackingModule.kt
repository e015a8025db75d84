/* Stand-in for the tracking service (pixels are logged, not sent). */
package com.meltarix.portal.android.mail.tracking

import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking.data.TrackingDeviceInfo
import com.meltarix.portal.tracking.TrackingModulePlugin
import timber.log.Timber
import java.security.MessageDigest
import java.util.concurrent.Executors

/**
 * Stand-in for the tracking service, which is not part of this app: each pixel is written to the
 * log, with its section and parameters, and goes nowhere else. The index pixel's labels come from
 * the app's plugin, built off the calling thread (the modules' shared tracker has none).
 */
class TrackingModule(private val plugin: TrackingModulePlugin? = null) : Tracker {
    override fun callTracker(accountId: Long, section: HostTrackerSection, parameters: String) =
        log(accountId, section, parameters)

    override fun callAccountIndependentTracker(section: HostTrackerSection) = log(null, section, "")

    override fun submitPixel(section: HostTrackerSection, parameters: String) = log(null, section, parameters)

    override fun submitPixel(accountId: Long, section: HostTrackerSection, parameters: String) =
        log(accountId, section, parameters)

    override fun callIndexPixel(context: Context?) {
        val metrics = context?.resources?.displayMetrics ?: return
        val deviceInfo = TrackingDeviceInfo(metrics.widthPixels, metrics.heightPixels, metrics.densityDpi)
        indexPixelExecutor.execute {
            runCatching { plugin?.getIndexPixelParameters(deviceInfo) }
                .onSuccess { parameters -> parameters?.let { log(null, INDEX_PIXEL, it) } }
                .onFailure { Timber.w(it, "index pixel not built") }
        }
    }

    private fun log(accountId: Long?, section: HostTrackerSection, parameters: String) {
        Timber.d("pixel %s account=%s %s", section, accountId, parameters)
    }

    private val indexPixelExecutor = Executors.newSingleThreadExecutor { Thread(it, "index-pixel").apply { isDaemon = true } }

    private object INDEX_PIXEL : HostTrackerSection {
        override fun toString() = "INDEX"
    }

    companion object {
        private val trackingComponent = TrackingComponent(TrackingModule())

        /** The tracking module's component, as the other modules reach the tracker. */
        @JvmStatic
        fun getTrackingComponent(): TrackingComponent = trackingComponent
    }
}

class TrackingComponent(private val tracker: Tracker) {
    fun getTracker(): Tracker = tracker
}

/** Hash algorithms for pixel values. */
enum class Algorithm(val algorithmName: String) {
    SHA1("SHA-1")
}

/** The hash as lower-case hex, e.g. "abc" with SHA1 gives "a9993e36...". */
fun String.hash(algorithm: Algorithm): String =
    MessageDigest.getInstance(algorithm.algorithmName).digest(toByteArray()).joinToString("") { "%02x".format(it) }
