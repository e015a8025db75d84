/*
 * Fills each crash report with extras from the device-state providers, and tells which of the
 * app's modules a crash comes from. The helper queries its providers in the order of its list,
 * then adds whether the device is online. The factory builds a MailEventBuilderHelper from a fresh
 * instance of each provider, a connectivity wrapper and a CocosBucketProvider, all over the same
 * context. ModuleCrashDetector reads only the exception part of an event being built and maps the
 * package of the first app frame to a module name.
 */
package com.meltarix.portal.trackingcrashes.sentry

import android.content.Context
import com.meltarix.portal.helper.ConnectivityManagerWrapper
import com.meltarix.portal.trackingcrashes.sentry.provider.ApplicationInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.BatteryInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.DeviceInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.MemoryInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.RootInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.ScreenInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.StorageInformationProvider
import io.sentry.event.EventBuilder
import io.sentry.event.helper.EventBuilderHelper

/** Adds the device's state at the moment of the crash to each crash report, as extras. */
open class SentryCustomEventBuilderHelper(
    context: Context,
    storageInformationProvider: StorageInformationProvider,
    rootInformationProvider: RootInformationProvider,
    applicationInformationProvider: ApplicationInformationProvider,
    batteryInformationProvider: BatteryInformationProvider,
    deviceInformationProvider: DeviceInformationProvider,
    screenInformationProvider: ScreenInformationProvider,
    memoryInformationProvider: MemoryInformationProvider,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper
) : EventBuilderHelper {
    /**
     * The connectivity wrapper is kept apart from this list because it gives a single Boolean, not
     * a map.
     */
    private val providers = listOf(
        storageInformationProvider, rootInformationProvider, applicationInformationProvider, batteryInformationProvider,
        deviceInformationProvider, screenInformationProvider, memoryInformationProvider
    )

    override fun helpBuildingEvent(eventBuilder: EventBuilder) {
        // Extras are added in list order, e.g. storage_free_mb before rooted, with each provider's
        // text values as they stand.
        providers.forEach { provider -> provider.information().forEach { (key, value) -> eventBuilder.withExtra(key, value) } }
        // Added last, as the text "true" or "false".
        eventBuilder.withExtra("online", connectivityManagerWrapper.isConnectedToInternet().toString())
    }
}

/** Builds the crash reports' helper of the mail app. */
object MailEventBuilderHelperFactory {
    /**
     * Each call builds a fresh set of providers; the context goes to the helper, to three of the
     * providers, to the connectivity wrapper and to the bucket provider.
     */
    fun create(context: Context): EventBuilderHelper = MailEventBuilderHelper(
        context, StorageInformationProvider(), RootInformationProvider(), ApplicationInformationProvider(context),
        BatteryInformationProvider(context), DeviceInformationProvider(), ScreenInformationProvider(context),
        MemoryInformationProvider(), ConnectivityManagerWrapper(context), com.meltarix.portal.cocosconfig.CocosBucketProvider(context)
    )
}

/** Tells which of the app's modules a crash comes from, by the innermost frame of the app's code. */
object ModuleCrashDetector {
    @JvmStatic
    fun getModuleNameForCrash(eventBuilder: EventBuilder): String {
        // An event whose interfaces hold no exception part gives "none".
        val exceptions = (eventBuilder.event.sentryInterfaces["sentry.interfaces.Exception"] as? io.sentry.event.interfaces.ExceptionInterface)
            ?.exceptions ?: return "none"
        // Frames are searched exception by exception, in the order the interface holds them; the
        // first module starting with the app's package wins. A frame without a module counts as
        // the empty string, which never matches, and a trace with no app frame gives "unknown".
        val module = exceptions.asSequence()
            .flatMap { it.stackTraceInterface.stackTrace.asSequence() }
            .map { it.module.orEmpty() }
            .firstOrNull { it.startsWith("com.meltarix.portal.") } ?: return "unknown"
        // onlinestorage is tested before magazine, so a module containing both gives
        // "onlinestorage"; com.meltarix.portal.ui.HostActivity contains neither and gives "mail".
        return when {
            module.contains(".onlinestorage.") -> "onlinestorage"
            module.contains(".magazine.") -> "magazine"
            else -> "mail"
        }
    }
}
