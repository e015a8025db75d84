package com.meltarix.portal.trackingcrashes

import android.content.Context
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences
import com.meltarix.portal.trackingcrashes.sentry.CrashServiceConnection
import com.meltarix.portal.trackingcrashes.sentry.MailEventBuilderHelperFactory
import io.sentry.Sentry
import io.sentry.SentryClient
import io.sentry.SentryUncaughtExceptionHandler
import io.sentry.context.ThreadLocalContextManager
import io.sentry.event.BreadcrumbBuilder
import io.sentry.event.User
import io.sentry.event.helper.ContextBuilderHelper
import timber.log.Timber
import java.util.UUID

/**
 * Crash reporting: which tracker the configuration chose, and whether the user allows it. With
 * "sentry" and the user's consent, [start] sends crashes, with the mail app's tags, to the crash
 * service.
 */
class CrashManager(
    val crashTrackingType: String,
    private val optOutPreferences: CrashTrackingOptOutPreferences,
    private val context: Context
) {

    /** This installation's id in crash reports. */
    val deviceIdentifier: String
        get() = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).let { values ->
            values.getString(DEVICE_ID, null) ?: UUID.randomUUID().toString().also { values.edit().putString(DEVICE_ID, it).apply() }
        }

    /** Starts crash reporting when chosen and allowed; true when it runs. */
    fun start(): Boolean {
        if (crashTrackingType != SENTRY || !optOutPreferences.isCrashTrackingAllowed) {
            return false
        }
        val client = SentryClient(CrashServiceConnection(), ThreadLocalContextManager())
        client.addBuilderHelper(ContextBuilderHelper(client))
        client.addBuilderHelper(MailEventBuilderHelperFactory.create(context))
        client.context.user = User(deviceIdentifier, null, null, null)
        Sentry.setStoredClient(client)
        SentryUncaughtExceptionHandler.setup()
        return true
    }

    /** Keeps the step for the next crash report, when reporting runs. */
    fun addBreadcrumb(breadcrumb: GenericBreadcrumb) {
        Timber.d("[%s] %s", breadcrumb.category, breadcrumb.message)
        if (Sentry.isInitialized()) {
            Sentry.getStoredClient().context.recordBreadcrumb(
                BreadcrumbBuilder().setMessage(breadcrumb.message).setCategory(breadcrumb.category).build()
            )
        }
    }

    private companion object {
        const val SENTRY = "sentry"
        const val PREFERENCES = "CrashManager"
        const val DEVICE_ID = "device_identifier"
    }
}
