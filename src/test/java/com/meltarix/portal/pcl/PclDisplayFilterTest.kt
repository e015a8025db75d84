/*
 * Checks the display filter for the mail app's in-app messages. offer sets the message database to
 * a single message with a filter map and an optional tag. shown asks the provider, taken from an
 * injected ShoppingListFragment, which message id it would show at a location for anna, blocking
 * on the call through runBlocking. Each assertion therefore covers exactly one message against the
 * current preferences.
 */
package com.meltarix.portal.pcl

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PclDatabaseProvider
import com.meltarix.portal.MailTestData
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper
import com.meltarix.portal.sync.AppWorkRule
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The mail app's display filter of in-app messages, as the screens ask for their message. */
@RunWith(RobolectricTestRunner::class)
class PclDisplayFilterTest {
    @get:Rule
    val appWork = AppWorkRule()

    private val app = RuntimeEnvironment.getApplication()
    private val account = MailTestData.account("anna@web.de")
    /**
     * The fragment is only a carrier for injection: the test keeps its provider and uses it
     * directly.
     */
    private val provider = ShoppingListFragment().also { ComponentProvider.getApplicationComponent().inject(it) }.mailPclMessageProvider

    private fun offer(filter: Map<String, Any?>, tag: String? = null, id: String = "m") {
        // Each call assigns a one-message list, so the filter under test is always the one from
        // the latest offer.
        PclDatabaseProvider.getInstance().getPclDatabase(app, "mail_pcl.db").messages = listOf(PCLMessage(id, "Hello", tag, filter))
    }

    private fun shown(location: PclLocation) = runBlocking { provider.getMessageToDisplay(location, account.id)?.id }

    @Test
    fun locationAccountAndDisplayCountDecideWhereToWhomAndHowOften() {
        offer(mapOf("location" to "maillist , orders", "maxDisplayCount" to 2))
        // Spaces around the comma in the location list are tolerated. With maxDisplayCount 2 the
        // message shows at ORDERS twice and the third request returns null, so each request counts
        // as a display.
        assertEquals(listOf("m", "m", null), List(3) { shown(PclLocation.ORDERS) })
        offer(emptyMap(), id = "anywhere")
        // A message without a location filter is not shown at ORDERS but is shown at MAIL_LIST.
        assertEquals(null, shown(PclLocation.ORDERS))
        assertEquals("anywhere", shown(PclLocation.MAIL_LIST))
        offer(mapOf("accountUuid" to "someone-else"))
        // A message filtered for another account's uuid is not shown.
        assertEquals(null, shown(PclLocation.MAIL_LIST))
        offer(mapOf("accountUuid" to account.uuid, "currentAccountSupportsCloud" to false))
        // Even with anna's uuid, a currentAccountSupportsCloud value of false keeps the message
        // hidden from her.
        assertEquals(null, shown(PclLocation.MAIL_LIST))
    }

    @Test
    fun taggedMessagesFollowTheOnboardingConfigurationOneInboxAndPurchases() {
        offer(mapOf("configRef" to "wizard-b"), "onboarding_wizard_config_tag")
        // The configRef has to equal the stored onboarding config reference name; nothing is
        // stored yet, so no message shows.
        assertEquals(null, shown(PclLocation.MAIL_LIST))
        OnboardingWizardConfigSharedPrefWrapper(app).replace(mapOf(OnboardingWizardConfigSharedPrefWrapper.CONFIG_REFERENCE_NAME to "wizard-b"))
        assertEquals("m", shown(PclLocation.MAIL_LIST))

        offer(emptyMap(), "one_inbox_test_feedback_pcl")
        assertEquals("m", shown(PclLocation.MAIL_LIST))
        app.getSharedPreferences("OneInboxPreferences", 0).edit().putBoolean("active_${account.id}", true).commit()
        // This tag hides the message once the one-inbox flag, keyed by the account id, is set for
        // the account.
        assertEquals(null, shown(PclLocation.MAIL_LIST))

        // The user owns no ad-free and the store offers no entry point, so the purchase message shows.
        offer(mapOf("entrypoint" to "maillist_banner"), "iap")
        assertEquals("m", shown(PclLocation.MAIL_LIST))
    }
}
