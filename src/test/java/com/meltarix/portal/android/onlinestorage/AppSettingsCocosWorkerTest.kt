/*
 * Tests AppSettingsCocosWorker against a CocosConfigServer. Each test stores an appsettings
 * configuration on the server, runs the worker directly through runWorker, and then reads back the
 * settings objects the worker is expected to update. startServer gives every test a new server and
 * stores its URL in DeveloperPreferences before anything runs, and stopServer closes it. runWorker
 * also waits until the OkHttp calls left in flight by the worker have ended, so assertions never
 * run mid-request. The cases are a full configuration, a partial one, a malformed one, an
 * unreachable server and the draft switch.
 */
package com.meltarix.portal.android.onlinestorage

import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.meltarix.portal.android.cocos.server.CocosConfigServer
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore
import com.meltarix.portal.android.onlinestorage.config.AbTestingConfig
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig
import com.meltarix.portal.android.onlinestorage.config.ExperimentalFeaturesConfig
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogStore
import com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker
import com.meltarix.portal.sync.AppWorkRule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppSettingsCocosWorkerTest {
    @get:Rule
    val appWork = AppWorkRule()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The application component that provides the settings objects asserted on, and the OkHttp
     * client whose dispatcher runWorker watches.
     */
    private val component = ComponentProvider.getApplicationComponent()
    private lateinit var server: CocosConfigServer

    @Before
    fun startServer() {
        server = CocosConfigServer()
        // Set before any test runs the worker, so every configuration request reaches this test's
        // server.
        DeveloperPreferences(app).cocosServerUrl = server.url
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun appStartSchedulesTheWorkerWhichAppliesTheServersSettings() {
        // The unique work is already enqueued when the test starts, before the test has scheduled
        // anything. single() fails if there are zero or several entries under the name.
        val scheduled = WorkManager.getInstance(app).getWorkInfosForUniqueWork(AppSettingsCocosWorker.WORK_NAME).get()
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.single().state)
        // Stored with the flag false. The draft test below stores the same section under both flag
        // values.
        server.putConfiguration("appsettings", FULL_CONFIGURATION, false)

        runWorker()

        assertTrue(component.appSettingsPreferences.appConfigDownloaded)
        assertEquals("sentry", CrashTrackingConfig(app).crashTrackerType)
        assertTrue(MonitoringConfig(app, MonitoringLogStore(app)).isMonitoringEnabled)
        assertEquals("https://signup.example/register", component.registrationConfig.registrationUrl)
        assertTrue(AutobackupConfig(app, DeveloperPreferences(app)).isAutoBackupHardKillOn)
        assertEquals(90, UpsellingConfig(app, DeveloperPreferences(app), component.hostApi).upsellingPercentage)
        // hardBackoffTime from the configuration comes through unchanged as a Long.
        assertEquals(600_000L, component.trafficControlConfig.maximumHardBackoffTime)
        assertTrue(ExperimentalFeaturesConfig(app).isExperimentalTimelineEnabled)
        assertEquals(listOf(3, 7), AttentionMessageStore(app).enabledMessageIds)
        assertEquals("variant_1", AbTestingConfig(app).loginWizardVariant)
        // Exactly one request was received, and its context JSON names the app.
        assertTrue(server.receivedContexts.single().contains("\"appName\":\"file\""))
    }

    @Test
    fun absentSectionsLeaveTheirSettingsButAttentionMessagesAreAlwaysApplied() {
        // Preset values. The next two must survive a configuration that has no section for them,
        // while the message ids must not.
        component.registrationConfig.setRegistrationUrl("https://old.example")
        AbTestingConfig(app).loginWizardVariant = "variant_1"
        AttentionMessageStore(app).enabledMessageIds = listOf(5)
        server.putConfiguration("appsettings", """{"experimental":{"timeline":true}}""", false)

        runWorker()

        assertTrue(ExperimentalFeaturesConfig(app).isExperimentalTimelineEnabled)
        assertEquals("https://old.example", component.registrationConfig.registrationUrl)
        assertEquals("variant_1", AbTestingConfig(app).loginWizardVariant)
        // With no attentionMessage section the enabled ids become empty, so the preset 5 is
        // dropped.
        assertEquals(emptyList<Int>(), AttentionMessageStore(app).enabledMessageIds)
    }

    @Test
    fun failedRequestAppliesNothing() {
        // A string where a boolean belongs makes the whole response fail, so even the experimental
        // flag stays off and nothing is marked downloaded.
        server.putConfiguration("appsettings", """{"experimental":{"timeline":"not a flag"}}""", false)
        runWorker()
        assertFalse(component.appSettingsPreferences.appConfigDownloaded)
        assertFalse(ExperimentalFeaturesConfig(app).isExperimentalTimelineEnabled)

        // With only an unrelated section stored and the server closed, the request itself fails.
        // runWorker still asserts Success, so the worker reports success even when it applies
        // nothing.
        server.putConfiguration("other", FULL_CONFIGURATION, false)
        server.close()
        runWorker()
        assertFalse(component.appSettingsPreferences.appConfigDownloaded)
    }

    @Test
    fun releaseBuildAsksForThePublishedConfigurationEvenWithTheDraftSwitchOn() {
        // The draft switch is on, yet this build reads the published value rather than the draft.
        DeveloperPreferences(app).cocosDraft = true
        server.putConfiguration("appsettings", """{"abTesting":{"loginWizardAutoBackupVariant":"published"}}""", false)
        server.putConfiguration("appsettings", """{"abTesting":{"loginWizardAutoBackupVariant":"draft"}}""", true)
        runWorker()
        assertEquals("published", AbTestingConfig(app).loginWizardVariant)
    }

    /** Runs the worker and waits until the configuration request it started has ended. */
    private fun runWorker() {
        // doWork is a suspend function, so runBlocking runs it on the test thread. Every run must
        // end in Success, including the failing ones.
        assertTrue(runBlocking { appSettingsWorker(app).doWork() } is ListenableWorker.Result.Success)
        val dispatcher = component.okHttpClient.dispatcher
        // Polls every 20 ms for at most 10 seconds until no call is running or queued. For
        // example, a call that ends after 100 ms stops the loop after about five polls. At the
        // deadline the loop just returns and leaves any failure to the assertions.
        val deadline = System.currentTimeMillis() + 10_000
        while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
    }

    private companion object {
        /**
         * One section for each settings area the first test reads back. Some sections, such as
         * autobackupNotificationAd and the upselling increment, are sent but not asserted.
         */
        const val FULL_CONFIGURATION = """{
            "attentionMessage": {"enabledMessageIds": [3, 7]},
            "crashTracking": {"type": "sentry", "serverUrl": "https://crash.example"},
            "autobackup": {"hardDisabled": true, "softDisabled": false},
            "autobackupNotificationAd": {"show": true},
            "monitoring": {"enabled": true},
            "registration": {"url": "https://signup.example/register"},
            "upselling": {"percentage": 90, "percentageIncrement": 2, "useOttUpsell": true},
            "trafficControl": {"hardBackoffTime": 600000, "softBackoffTime": 60000},
            "experimental": {"timeline": true},
            "abTesting": {"loginWizardAutoBackupVariant": "variant_1"}
        }"""
    }
}
