/* Stand-in for the crash-report service (the Sentry server), which is not part of this app. */
package com.meltarix.portal.trackingcrashes.sentry

import io.sentry.connection.Connection
import io.sentry.connection.EventSendCallback
import io.sentry.event.Event
import timber.log.Timber

/**
 * Stand-in for the connection to the crash-report service: each report is written to the log, with
 * its message, release, tags and extras, and goes nowhere else.
 */
class CrashServiceConnection : Connection {
    private val callbacks = mutableListOf<EventSendCallback>()

    override fun send(event: Event) {
        Timber.e("crash report %s release=%s tags=%s extras=%s", event.message, event.release, event.tags, event.extra)
        callbacks.forEach { it.onSuccess(event) }
    }

    override fun addEventSendCallback(eventSendCallback: EventSendCallback) {
        callbacks += eventSendCallback
    }

    override fun close() = Unit
}
