/*
 * Runs the config updater against a local CocosConfigServer and checks what each fetched bundle
 * leaves behind. setUp points the lookup URL at the server and swaps in a fresh WorkManager before
 * each test, so the updater's worker talks only to that server. configure stores a bundle's JSON
 * under "appsettings/<bundle>". Each test calls updateConfig and then polls with waitFor until the
 * applied values appear, because the fetch runs as background work. trusted builds a
 * TrustedConfiguration from a fixed mail so the trusted-dialog bundle can be read back.
 */
package com.meltarix.portal.cocosconfig

import androidx.work.WorkManager
import com.meltarix.portal.android.cocos.server.CocosConfigServer
import com.meltarix.portal.android.mail.trackandtrace.Mail
import com.meltarix.portal.android.mail.trusteddialog.TrustedConfiguration
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper
import com.meltarix.portal.manager.SmartInboxConfigBlock
import com.meltarix.portal.sync.AppWorkRule
import com.meltarix.portal.sync.MailServerSupport
import com.meltarix.portal.sync.MailServerSupport.Companion.component
import com.meltarix.portal.sync.MailServerSupport.Companion.waitFor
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

/** The remote configuration of the mail app: fetched after start or app update, and applied. */
@RunWith(RobolectricTestRunner::class)
class ConfigUpdateTest {
    @get:Rule
    val appWork = AppWorkRule()

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: CocosConfigServer

    @Before
    fun setUp() {
        // Checked before freshWorkManager replaces the WorkManager: the app's own start must
        // already have enqueued the config worker's unique work.
        assertFalse(WorkManager.getInstance(app).getWorkInfosForUniqueWork(ConfigUpdater.Worker.NAME).get().isEmpty())
        server = CocosConfigServer()
        // The updater takes its lookup URL from this preference, so storing the server's URL here
        // routes the fetches to the local server; commit writes it synchronously, before any
        // update starts.
        component.preferences.preferences.edit().putString(CocosConfigConfiguration.LOOKUP_URL_KEY, server.url).commit()
        MailServerSupport.freshWorkManager()
        MailServerSupport.online()
    }

    @After
    fun stopServer() = server.close()

    private fun configure(bundle: String, json: String) = server.putConfiguration("appsettings/$bundle", json, false)

    private val ordersEnabled get() = component.featureManager.isFeatureEnabled(FeatureEnum.TNT_MY_ORDERS)

    @Test
    fun theUpdateAfterStartFetchesEachBundleAndAppliesIt() {
        configure("mail-config", """{"blocks": {"SmartInboxConfigBlock": {"tnt_my_orders": true, "newsletter_teaser": true}}}""")
        configure("mail-onboarding-wizard", """{"configReferenceName": "wizard-b", "settings": {"wizard_disabled": true}}""")
        configure("mail-faq", """{"pages": {"sync": "https://help.example/sync"}}""")
        configure("mail-trusted-dialog", """{"enabled": true, "infoUrl": "https://help.example/trusted"}""")

        component.configUpdater.updateConfig(false)

        // The three conditions come from three different bundles, so the wait ends only after the
        // mail-config, onboarding-wizard and trusted-dialog bundles have all been applied.
        waitFor { ordersEnabled && OnboardingWizardConfigSharedPrefWrapper(app).configReferenceName == "wizard-b" && trusted() != null }
        assertTrue(OnboardingWizardConfigSharedPrefWrapper(app).isEnabled("wizard_disabled"))
        // Seal and logo come from the mail built in trusted(); only the info URL comes from the
        // fetched bundle.
        assertEquals(TrustedConfiguration("seal-1", "https://logo.example/l.png", "https://help.example/trusted"), trusted())
        // Every request body the server received must name the mail app.
        assertTrue(server.receivedContexts.all { it.contains("\"appName\":\"mail\"") })
    }

    @Test
    fun withinTheIntervalOnlyAForcedUpdateFetchesAgainAndNewValuesReplaceTheBlock() {
        configure("mail-config", """{"blocks": {"SmartInboxConfigBlock": {"tnt_my_orders": true, "newsletter_teaser": true}}}""")
        component.configUpdater.updateConfig(false)
        waitFor { ordersEnabled }
        val runs = { WorkManager.getInstance(app).getWorkInfosForUniqueWork(ConfigUpdater.Worker.NAME).get().map { it.id } }
        // One worker run and five received requests mark the end of the first update, so the later
        // comparison starts from a settled state.
        waitFor { runs().size == 1 && server.receivedContexts.size == 5 }

        configure("mail-config", """{"blocks": {"SmartInboxConfigBlock": {"newsletter_teaser": true}}}""")
        val first = runs()
        // This update is not forced and falls within the interval, so no new worker run may be
        // enqueued and the run ids stay the same.
        component.configUpdater.updateConfig(false)
        assertEquals(first, runs())

        component.configUpdater.updateConfig(true)
        // The forced update replaces the whole block: tnt_my_orders is absent from the new JSON,
        // so the feature turns off instead of keeping its old true value.
        waitFor { !ordersEnabled }
        assertTrue(SmartInboxConfigBlock(app).isEnabled("newsletter_teaser"))
    }

    private fun trusted() = TrustedDialogRepo(app).createTrustedConfiguration(Mail("G-1", 1, "M1", 1, "Hi", "Shop", null, 0, 3, null,
        false, false, false, false, false, null, "seal-1", "https://logo.example/l.png", null, 0, emptyList()))
}
