/*
 * Starts the app's crash manager with its configuration and consent flags written straight into
 * shared preferences. It then captures a throwable through Sentry and inspects the Event the
 * client would send. report records events through a should-send callback. Sentry is closed after
 * each test, so each start sets up a new client.
 */
package com.meltarix.portal.trackingcrashes

import android.content.Context
import com.meltarix.portal.MailTestData
import com.meltarix.portal.cocosconfig.CocosBucketProvider
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.sync.AppWorkRule
import com.meltarix.portal.sync.MailServerSupport
import io.sentry.Sentry
import io.sentry.event.Event
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Crash reports with the mail app's tags, as the app's crash manager starts them. */
@RunWith(RobolectricTestRunner::class)
class CrashReportTest {
    @get:Rule
    val appWork = AppWorkRule()

    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Both flags are written with commit, so the next start() reads the new values.
     */
    private fun configure(enabled: Boolean, allowed: Boolean) {
        context.getSharedPreferences("CrashTrackingConfigBlock", 0).edit().putBoolean("crash_tracking", enabled).commit()
        context.getSharedPreferences("CrashTrackingOptOutPreferences", 0).edit().putBoolean("crash_tracking_allowed", allowed).commit()
    }

    private val crashManager get() = ComponentProvider.getApplicationComponent().crashManager

    /** The report that the exception gives. */
    private fun report(throwable: Throwable): Event {
        val sent = mutableListOf<Event>()
        // The lambda returns the result of add, which is true, so the event is recorded and still
        // allowed through.
        Sentry.getStoredClient().addShouldSendEventCallback { sent.add(it) }
        Sentry.capture(throwable)
        // single() fails unless capture produced exactly one event.
        return sent.single()
    }

    @After
    fun tearDown() = Sentry.close()

    @Test
    fun crashReportCarriesTheMailTags() {
        MailTestData.account("anna@web.de")
        // The network_type tag below is expected to read WIFI once the test marks the app online.
        MailServerSupport.online()
        configure(enabled = true, allowed = true)
        // start returns true here. The next test shows that it returns false when either the
        // configuration flag or the consent flag is off.
        assertTrue(crashManager.start())
        crashManager.addBreadcrumb(GenericBreadcrumb("sync", "draftsync"))

        val event = report(IllegalStateException("boom"))

        assertEquals("7.5.2", event.release)
        assertEquals("webde", event.tags["app_brand"])
        assertEquals("WIFI", event.tags["network_type"])
        assertEquals("mail", event.tags["module"])
        assertEquals("1", event.extra["number_of_accounts"])
        assertEquals("7.5.2", event.extra["version_history"])
        // Compared with a fresh provider's bucket, so the bucket must be the same for the same
        // context.
        assertEquals(CocosBucketProvider(context).bucket.toString(), event.extra["cocos_bucket"])
        // The breadcrumb's first argument is what appears as its message.
        assertEquals("sync", event.breadcrumbs.single().message)
    }

    @Test
    fun reportingNeedsTheConfigurationAndTheUsersConsent() {
        configure(enabled = false, allowed = true)
        assertFalse(crashManager.start())
        configure(enabled = true, allowed = false)
        assertFalse(crashManager.start())
    }

    @Test
    fun moduleIsTheInnermostFrameOfTheAppsCode() {
        configure(enabled = true, allowed = true)
        assertTrue(crashManager.start())
        // The top frame is platform code, the next is app code in an onlinestorage package, and
        // the last is the host activity. The expected module comes from the first app frame
        // counted from the top.
        val crash = RuntimeException("storage").apply {
            stackTrace = arrayOf(
                StackTraceElement("java.io.File", "list", "File.java", 1),
                StackTraceElement("com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment", "onCreate", "E.kt", 2),
                StackTraceElement("com.meltarix.portal.ui.HostActivity", "onCreate", "H.kt", 3)
            )
        }
        assertEquals("onlinestorage", report(crash).tags["module"])
    }
}
